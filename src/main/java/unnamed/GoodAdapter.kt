/*
 * Shows goods in a RecyclerView, each row with a rounded-corner image loaded by Glide, a title, a
 * final price and a struck-through original price. The adapter clears and refills the list it was
 * given, so the caller's list changes too. Each view holder may size its root on creation and
 * sends taps to the callback with code 0 and the tapped bean.
 */
package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean

class GoodAdapter(
    private val columnCount: Int,
    private val list: MutableList<TaobaoGoodBean>,
    private val listener: ResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces all items at once and redraws every row; there is no per-item change notification.
     */
    fun replaceData(data: List<TaobaoGoodBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoodViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.home_personal_list_item_new,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast because onCreateViewHolder only ever builds GoodViewHolder.
        holder as GoodViewHolder
        val goodBean = list[position]
        Glide.with(holder.itemView)
            .asBitmap()
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_good_place_holder)
                    .transform(
                        RoundCornersTransform(
                            holder.itemView.context,
                            10
                        )
                    )
            )
            .load(goodBean.pict_url)
            .into(holder.databinding.ivGoodImage)
        holder.databinding.tvGoodName.setText(goodBean.title)
        holder.databinding.tvGoodFinalPrice.text =
            String.format("¥ %s", goodBean.final_price)
        holder.databinding.tvGoodOriginalPrice.text =
            String.format("¥ %s", goodBean.original_price)
        // OR-ing keeps the paint's other flags, and setting the strike flag again on a recycled
        // holder leaves it unchanged.
        holder.databinding.tvGoodOriginalPrice.paintFlags =
            holder.databinding.tvGoodOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    inner class GoodViewHolder(val databinding: AbstractGoodItemBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            // 动态获取item的宽度
            if (columnCount == 1) {
                // With a 1080 px wide screen and dp2px returning 30, the width is (1080 - 30) / 3
                // = 350 px, computed with integer division.
                val gridLayoutParams = ConstraintLayout.LayoutParams(
                    (AppUtils.getScreenMetrics(itemView.context).widthPixels - AppUtils.dp2px(
                        itemView.context,
                        10f
                    )) / 3,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                databinding.root.layoutParams = gridLayoutParams
            }

            databinding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is being removed or a layout is
                // pending; skipping that case avoids reading list[-1].
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onResult(
                        0,
                        list[adapterPosition]
                    )
                }
            }
        }
    }
}
