/*
 * Shows a list of ready-made views, each placed inside a plain FrameLayout created per holder, and
 * reports any long press with index 0 and an empty string. The views are the items themselves, so
 * binding moves a view into the frame for its position instead of inflating anything.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ViewListAdapter(list: List<View>, val listener: ResultCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The frame starts empty and gets its child only at bind time.
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return LongPressViewHolder(frameLayout)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A frame rebound to another position swaps in that position's view, taking it from the
        // frame that showed it before.
        if ((holder.itemView as FrameLayout).getChildAt(0) !== items[position]) {
            (holder.itemView as FrameLayout).removeAllViews()
            (items[position].parent as? ViewGroup)?.removeView(items[position])
            (holder.itemView as FrameLayout).addView(items[position])
        }
    }

    inner class LongPressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnLongClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(0, "")
                // Returning true consumes the long press even when no position is bound, so no
                // regular click follows it.
                true
            }
        }
    }

}
