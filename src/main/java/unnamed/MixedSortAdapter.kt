/*
 * Shows a list that mixes page tips with sort groups, and each group renders its own three-column
 * grid of entries through SecondarySortAdapter. The class of each item picks its row type. A click
 * on any grid entry is passed back to the single listener given here, with index 0. The adapter
 * works on the same list object it was given, so replaceData also empties the caller's list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.SecondarySortBean


class MixedSortAdapter(list: MutableList<Any>, private val listener: ResultCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = list

    /**
     * Leaves exactly one item: after replaceData(tip) the list is [tip], and one row shows, either
     * a tip or a sort group.
     */
    fun replaceData(data: Any) {
        items.clear()
        items.add(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<SortListBinding>(LayoutInflater.from(parent.context), R.layout.sort_detail_item, parent, false)
            SortViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<PageListTipItemBinding>(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
            PageTipViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Type 0 is for PageTipBean and type 1 is for anything else; onCreateViewHolder and
     * onBindViewHolder both rely on this same split.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is PageTipBean)
            0
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as PageTipViewHolder).binding.pageTip = items[position] as PageTipBean
        } else {
            val bean = items[position] as SecondarySortBean
            (holder as SortViewHolder).let {
                it.binding.sortText.text = bean.name
                // Every bind builds a fresh grid manager and child adapter, so a recycled row
                // never keeps the entries of the previous group.
                it.binding.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                it.binding.recyclerView.adapter = SecondarySortAdapter(bean.list, object:ResultCallback{
                    override fun onResult(index: Int, value: Any) {
                        listener.onResult(0, value)
                    }
                })
            }
        }
    }


    inner class SortViewHolder(val binding: SortListBinding) : RecyclerView.ViewHolder(binding.root)
}
