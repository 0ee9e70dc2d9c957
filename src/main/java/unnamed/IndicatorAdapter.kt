/*
 * Draws one indicator per item, giving the item at selectedPosition the selected background and
 * every other item the unselected one. Items are never read when binding, so only their count
 * matters. replaceItems resets the selection to 0 and redraws.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.chaoquan.R

class IndicatorAdapter(
    private var selectedPosition: Int,
    private var list: MutableList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only stores the index; no rows are rebound here, so the caller must notify the adapter
     * before the new selection shows.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun replaceItems(data: List<Any>) {
        this.selectedPosition = 0
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IndicatorViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.home_fra_personal_indi_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IndicatorViewHolder
        // A selectedPosition outside 0 until itemCount leaves every item drawn as unselected.
        if (position != selectedPosition) {
            holder.databinding.root.setBackgroundResource(R.drawable.home_fra_personal_indi_no_select_bg)
        } else {
            holder.databinding.root.setBackgroundResource(R.drawable.home_fra_personal_indi_select_bg)
        }
    }

    inner class IndicatorViewHolder(val databinding: EmptyBindingBase) :
        RecyclerView.ViewHolder(databinding.root)
}
