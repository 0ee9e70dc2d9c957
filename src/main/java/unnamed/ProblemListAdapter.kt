/*
 * Shows problem groups that expand and collapse, mixed with page tip rows in one mutable list.
 * PageTipBean entries get view type 0 and all others get type 1, and binding casts the holder by
 * the same test. Each group row carries a nested list of its entries from ProblemDetailAdapter.
 * The open state is kept on the group model itself, so it survives rebinding and recycling. A tap
 * on the header flips that flag and asks for only that row to be rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.CommonProblemBean
import com.dradarix.chaoquan.data.bean.PageTipBean

class ProblemListAdapter(private val items: MutableList<Any>, private val listener: ResultCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getItems(): MutableList<Any> {
        return items
    }

    /**
     * Always replaces the whole content rather than appending, then redraws all rows.
     */
    fun updateData(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.page_list_tip_item,
                        parent,
                        false
                    ) as PageListTipItemBinding
                PageTipViewHolder(binding)
            }
            else -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.problem_list_item,
                        parent,
                        false
                    ) as ProblemTypeListBinding
                ProblemViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is PageTipBean) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val binding = (holder as PageTipViewHolder).binding
                binding.pageTip = items[position] as PageTipBean
            }
            else -> {
                val model = items[position] as CommonProblemBean.ListBean
                with(holder as ProblemViewHolder) {
                    // The nested list gets a new layout manager and adapter on every bind,
                    // including after each toggle, because notifyItemChanged leads back here.
                    getBinding().recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                    getBinding().recyclerView.adapter = ProblemDetailAdapter(model.content)
                    // The nested list and the indicator follow one visibility rule, so a closed
                    // group shows only its header and its text.
                    getBinding().recyclerView.visibility = if (model.isOpen) View.VISIBLE else View.GONE
                    getBinding().indicatorView.visibility = if (model.isOpen) View.VISIBLE else View.GONE
                    getBinding().problemText.text = model.discription
                }
            }
        }
    }

    // Holder对象
    inner class ProblemViewHolder(private val binding: ProblemTypeListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): ProblemTypeListBinding = binding

        init {
            // 点击切换展开/收起状态
            binding.typeLayout.setOnClickListener {
                // When the holder has no current position, for example after notifyDataSetChanged
                // and before the next layout, the tap is ignored instead of indexing the list with
                // -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val model = items[adapterPosition] as CommonProblemBean.ListBean
                    // For example, a closed group becomes open, so after the rebind its entries
                    // and indicator appear; a second tap hides them again.
                    model.isOpen = !(items[adapterPosition] as CommonProblemBean.ListBean).isOpen
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }

}
