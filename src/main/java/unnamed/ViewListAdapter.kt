package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ViewListAdapter(list: List<View>, val listener: ResultCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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
        // Only an empty frame gets a view. A frame that already holds one keeps that view when
        // rebound to another position.
        if ((holder.itemView as FrameLayout).childCount == 0) {
            (holder.itemView as FrameLayout).addView(items[position])
        }
    }

    inner class LongPressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnLongClickListener {
                // A long press on any row always reports index 0 and an empty value. NO_POSITION
                // filters holders that are not bound or are being removed.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(0, "")
                // Returning true consumes the long press.
                true
            }
        }
    }

}
