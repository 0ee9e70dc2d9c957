package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R

class SharePicAdapter(private val list: List<Any>, private val listener: ResultCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PicBinding>(LayoutInflater.from(parent.context), R.layout.headline_list_pic_item, parent, false)
        return PicViewHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The grid width is 91% of the screen minus 15dp, split into three columns. For example,
        // on a 1080px screen where 15dp is 45px: 1080 × 0.91 − 45 = 937.8, and 937.8 / 3 gives
        // 312px.
        var width = AppUtils.getScreenMetrics(holder.itemView.context).widthPixels * 0.91 - AppUtils.dp2px(holder.itemView.context, 15f)
        var itemWidth = (width / 3.0).toInt()

        // Cells are square, itemWidth by itemWidth.
        val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(itemWidth, itemWidth)
        params.topMargin = AppUtils.dp2px(holder.itemView.context,5f)
        params.marginEnd = AppUtils.dp2px(holder.itemView.context,5f)

        (holder as PicViewHolder).apply {
            Glide.with(holder.itemView)
                .asBitmap()
                .apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder).transform(RoundCornersTransform(holder.itemView.context,10)))
                .load(list[position])
                .into(databinding.ivSharePic)

            databinding.ivSharePic.layoutParams = params
            // Turning off adjustViewBounds keeps the fixed square size instead of resizing the
            // view to the image.
            databinding.ivSharePic.adjustViewBounds = false
        }

    }

    inner class PicViewHolder(val databinding: PicBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.ivSharePic.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    // Code 0 carries the tapped picture's index within this row.
                    listener.onResult(0,adapterPosition)
            }
        }
    }
}
