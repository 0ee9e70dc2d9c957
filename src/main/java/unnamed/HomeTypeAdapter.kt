/*
 * Shows picture entries as image-and-title cells and reports taps through a callback. The adapter
 * reads and edits the caller's list in place; replaceItems swaps its contents and redraws. Binding
 * casts every entry to PictureBean, so the list must hold only that type. Each holder sets its
 * cell width once, at creation, and its click handler passes the tapped entry to the listener with
 * code 0.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.HomeNewPageBean

class HomeTypeAdapter(
    private val items: MutableList<Any>,
    private val listener: ResultCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun replaceItems(list: ArrayList<HomeNewPageBean.PictureBean>) {
        items.clear()
        items.addAll(list)
        // The whole list is replaced, so every row is redrawn rather than just the changed ones.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType is ignored, so every row uses this one layout.
        val binding =
                DataBindingUtil.inflate<AbstractTypeImageBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.home_type_item_new,
                    parent,
                    false
                )
        return HomeTypeViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            else -> {
                val viewHolder = holder as HomeTypeViewHolder
                val item = items[position] as HomeNewPageBean.PictureBean
                // The thumb path is appended to a fixed base address and loaded as a bitmap into
                // the row's image.
                Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load("http://images.example/" + item.thumb)
                    .into(viewHolder.binding.ivTypeImage)
                viewHolder.binding.tvSortType.text = item.bannername
            }
        }
    }


    inner class HomeTypeViewHolder(val binding: AbstractTypeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Each item takes a fifth of 93.6% of the screen width
            val screenWidthP = AppUtils.getScreenMetrics(binding.root.context).widthPixels
            // For example, a 1080 px wide screen gives 1080 × 0.936 × 0.2 = 202.176, so the cell
            // is 202 px wide.
            binding.root.layoutParams = ConstraintLayout.LayoutParams(
                (screenWidthP * 0.936 * 0.2).toInt(),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            binding.root.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or the layout is
                // pending, and indexing with it would fail.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val item = items[adapterPosition]
                    if (item is HomeNewPageBean.PictureBean) {
                        listener.onResult(0, item)
                    }
                }
            }
        }

    }


}
