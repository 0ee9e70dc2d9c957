/*
 * Shows the entries of one secondary sort group as cells with an image and a name, and serves as
 * the nested grid inside MixedSortAdapter. The list is only read here. A tap on a bound cell
 * reports the tapped entry with index 0.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.SecondarySortBean

class SecondarySortAdapter(list: List<SecondarySortBean.ListBean>, private val listener: ResultCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val binding = DataBindingUtil.inflate<SortDetailListItemBinding>(LayoutInflater.from(parent.context), R.layout.sort_detail_list_item, parent, false)
        return ListItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The image path is advimg appended to a fixed host prefix, and the placeholder shows
        // until the bitmap arrives.
        Glide.with(holder.itemView)
                .asBitmap()
                .apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder))
                .load("http://img.example/" + items[position].advimg)
                .into((holder as ListItemViewHolder).binding.sortTypeIcon)
        (holder).binding.sortTypeText.text = items[position].name
    }

    inner class ListItemViewHolder(databinding: SortDetailListItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val binding = databinding

        init {
            binding.root.setOnClickListener {
                // Skips taps that arrive while the cell has no adapter position, such as while its
                // removal is still pending.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(0, items[adapterPosition])
            }
        }
    }

}
