/*
 * Shows the entries of one problem group as rows with a title and the discription text, using a
 * single view type. ProblemListAdapter creates it over a group's content list each time that
 * group's row is bound, and the list is only read here.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.CommonProblemBean

class ProblemDetailAdapter(private val items: List<CommonProblemBean.ListBean.ContentBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is only one view type. The cast needs the layout's generated binding to be
     * ProblemItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.problem_list_detail_item,
                parent,
                false
            ) as ProblemItemBinding
        return ProblemDetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder cast holds because onCreateViewHolder only ever builds ProblemDetailViewHolder;
     * both texts are set on every bind, so a recycled row keeps nothing from its previous entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProblemDetailViewHolder).getBinding().titleText.text = items[position].title
        holder.getBinding().contentText.text = items[position].discription
    }

    // Holder对象
    inner class ProblemDetailViewHolder(private val binding: ProblemItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): ProblemItemBinding = binding
    }

}
