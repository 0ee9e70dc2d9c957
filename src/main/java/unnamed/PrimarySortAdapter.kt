/*
 * Lists primary sort categories and marks one as selected with an indicator, a distinct text color
 * and a white background. The selection lives in selectedIndex, which setData or a tap sets, and
 * onBindViewHolder compares each position against it. A tap redraws the old and new rows, then
 * reports the new index and item to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PrimarySortBean


class PrimarySortAdapter(list: MutableList<PrimarySortBean.ListBean>, private val listener: ResultCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = list
    private var selectedIndex = 0

    /**
     * The list is the caller's own object, so it is emptied and refilled in place; selectedIndex
     * is stored as given before the full redraw.
     */
    fun setData(data: List<PrimarySortBean.ListBean>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val binding = DataBindingUtil.inflate<SortIndicatorBinding>(
                LayoutInflater.from(parent.context),
                R.layout.sort_type_item,
                parent,
                false)
        return TypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TypeViewHolder).let {
            it.binding.sortText.text = items[position].name
            if (position == selectedIndex) {
                it.binding.indicatorView.visibility = View.VISIBLE
                it.binding.sortText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.act_act_login_edit_text_text_color_new))
                it.binding.root.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            } else {
                it.binding.indicatorView.visibility = View.GONE
                it.binding.sortText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.act_main_bot_nav_normal_text_color))
                it.binding.root.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.act_bg_color))
            }
        }
    }

    inner class TypeViewHolder(databinding: SortIndicatorBinding) : RecyclerView.ViewHolder(databinding.root) {
        val binding = databinding

        init {
            binding.root.setOnClickListener {
                // Ignores taps on a row that has no bound position or is already selected, so
                // tapping the current selection again does not fire the listener.
                if (adapterPosition != RecyclerView.NO_POSITION && selectedIndex != adapterPosition) {
                    // The old row is notified before selectedIndex moves, so it rebinds with the
                    // unselected look; for example, going from 2 to 5 refreshes rows 2 and 5.
                    notifyItemChanged(selectedIndex)
                    selectedIndex = adapterPosition
                    notifyItemChanged(selectedIndex)
                    listener.onResult(selectedIndex, items[adapterPosition])
                }
            }
        }
    }
}
