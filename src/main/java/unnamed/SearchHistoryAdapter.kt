/*
 * Shows a list that mixes page-tip beans with plain search strings. Each PageTipBean gets a tip
 * row and every other entry gets a history row. View type 0 marks a tip and 1 a history entry, and
 * bind casts each entry by that type, so any non-tip element must be a String. Tapping a history
 * row passes its current position and entry to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean

class SearchHistoryAdapter(private val list: List<Any>, private val listener: ResultCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any nonzero type gets a history row, which matches getItemViewType, since it returns
        // only 0 or 1.
        if(viewType!=0) {
            return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.history_search_item, parent, false))
        }else{
            val binding = DataBindingUtil.inflate<PageListTipItemBinding>(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
            return PageTipViewHolder(binding)
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        return if(list[position] is PageTipBean){
            0
        }else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position)==0){
            (holder as PageTipViewHolder).binding.pageTip = list[position] as PageTipBean
        }else {
            (holder as ViewHolder).databinding.tvSearchRecord.text = (list[position]) as String
        }
    }

    inner class ViewHolder(val databinding: SearchBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // The position is read at click time. NO_POSITION means the row is being removed
                // or is not yet laid out, so the click is dropped.
                if (adapterPosition!=RecyclerView.NO_POSITION)
                    listener.onResult(adapterPosition, list[adapterPosition])
            }
        }
    }
}
