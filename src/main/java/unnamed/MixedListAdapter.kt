/*
 * Shows a paged list that mixes tip rows (PageTipBean) with goods (TaobaoGoodBean), choosing a
 * layout per row from getItemViewType. updateData either replaces or appends a page of data. Goods
 * rows format prices to two decimals and send taps to the callback with code 0 and the item read
 * from the list at tap time.
 */
package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean

import java.text.DecimalFormat

class MixedListAdapter(
    private val list: MutableList<Any>,
    private val listener: ResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the backing mutable list itself, so outside edits change what is shown and need
     * their own notify call.
     */
    fun getItems() = list
    /**
     * Without the JvmName, this property's getter would have the same JVM signature as getItems();
     * Java callers therefore see it as items().
     */
    @get:JvmName("items") val items get() = list

    /**
     * The parameter list shadows the field, so this.list means the adapter's own list.
     */
    fun updateData(list: List<Any>, pageNo: Int) {
        // 首项为提示数据或 pageNo == 2 时清空原有数据
        if (this.list.isNotEmpty() && this.list[0] is PageTipBean || pageNo == 2) {
            this.list.clear()
        }
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                PageTipViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.page_list_tip_item,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                CouponGoodViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.good_list_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                NoCouponGoodViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.good_list_item_no_coupon,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * Any item that is not a PageTipBean is given type 1, so bind code later casts it to
     * TaobaoGoodBean.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PageTipBean) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the same type that picked the holder in onCreateViewHolder, so each cast
        // below matches the holder's class.
        when (getItemViewType(position)) {
            0 -> {
                holder as PageTipViewHolder
                holder.binding.pageTip = list[position] as PageTipBean
            }
            1 -> {
                // "#0.00" always prints at least one integer digit and exactly two decimals, so
                // 12.5 becomes "12.50" and 0.3 becomes "0.30".
                val decimalFormat = DecimalFormat("#0.00")
                val goodBean = list[position] as TaobaoGoodBean
                holder as CouponGoodViewHolder
                Glide.with(holder.itemView)
                    .asBitmap()
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_good_place_holder)
                    )
                    .load(goodBean.pict_url)
                    .into(holder.databinding.ivGoodImage)
                holder.databinding.tvGoodName.text = goodBean.title
                holder.databinding.tvGoodVolume.text =
                    String.format("销量 %s", goodBean.volume)
                holder.databinding.tvGoodPrice.text =
                    String.format("¥ %s", decimalFormat.format(goodBean.final_price.toDouble()))
                // 补贴
                holder.databinding.tvGoodVipProfit.text =
                    String.format("补贴¥%s元", decimalFormat.format(goodBean.commission_money.toDouble()))
                // The coupon amount is filled in for every goods row, whether or not has_coupon is
                // set.
                holder.databinding.tvCouponAmount.text =
                    String.format("¥%s", decimalFormat.format(goodBean.coupon_price.toDouble()))
                // 有券时显示券信息
                if (goodBean.has_coupon) {
                    holder.databinding.tvCouponAmount.text =
                        String.format("¥%s", decimalFormat.format(goodBean.coupon_price.toDouble()))
                    // Both branches set the visibility, so a recycled holder never keeps the
                    // previous row's state.
                    holder.databinding.tvGoodSvipProfit.visibility = View.VISIBLE
                } else {
                    holder.databinding.tvGoodSvipProfit.visibility = View.GONE
                }
            }
            else -> {
                // This layout uses a rounded-corner image and a struck-through original price, and
                // labels the commission as an estimated reward instead of a subsidy.
                val decimalFormat = DecimalFormat("#0.00")
                val goodBean = list[position] as TaobaoGoodBean
                holder as NoCouponGoodViewHolder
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
                holder.databinding.tvGoodName.text = goodBean.title
                holder.databinding.tvGoodVolume.text =
                    String.format("销量 %s", goodBean.volume)
                holder.databinding.tvGoodPrice.text =
                    String.format("¥ %s", decimalFormat.format(goodBean.final_price.toDouble()))
                holder.databinding.tvGoodVipProfit.text =
                    String.format("预估奖励¥%s", decimalFormat.format(goodBean.commission_money.toDouble()))
                holder.databinding.tvGoodOriginalPrice.text =
                    String.format("¥ %s", decimalFormat.format(goodBean.original_price.toDouble()))
                // OR-ing adds the strike-through flag and keeps the paint's other flags.
                holder.databinding.tvGoodOriginalPrice.paintFlags =
                    holder.databinding.tvGoodOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * The tap handler reads getItems() at click time, so it reports whatever item is at that
     * position now, not the item that was bound.
     */
    inner class CouponGoodViewHolder(val databinding: GoodInnerBindingBase) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onResult(
                        0,
                        getItems()[adapterPosition]
                    )
                }
            }
        }
    }


    /**
     * Same tap handling as the coupon holder: code 0 plus the current item, guarded against
     * NO_POSITION.
     */
    inner class NoCouponGoodViewHolder(val databinding: GoodPriceBindingBase) : RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onResult(
                        0,
                        getItems()[adapterPosition]
                    )
                }
            }
        }
    }
}
