/*
 * Shows a list of strings in moneyText, with one position highlighted as selected. The selected
 * index is kept in the adapter, and onBindViewHolder styles each row by comparing the row's
 * position with it. A tap on a row moves the selection, reports the position and text to the
 * listener, and then redraws all rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R

/**
 * selectedPosition may start outside 0 to size minus 1, for example at -1, and then no row is
 * highlighted.
 */
class PhoneMoneyAdapter(
    private var selectedPosition: Int,
    @get:JvmName("items") val items: MutableList<String>,
    private val listener: ResultCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getItems(): List<String> = items

    /**
     * Only stores the index; the caller must notify the adapter afterwards, or the old highlight
     * stays on screen.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.phone_money_item,
                parent,
                false
            ) as PhoneMoneyItemBinding
        return PhoneMoneyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhoneMoneyViewHolder).getBinding().moneyText.text = items[position]
        // Both branches set the text color and the background because holders are reused, and a
        // recycled row would otherwise keep the selected look.
        if (position == selectedPosition) {
            holder.getBinding().moneyText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
            holder.getBinding().moneyText.setBackgroundResource(R.drawable.fra_phone_money_item_select_bg)
        } else {
            holder.getBinding().moneyText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.act_main_bot_nav_normal_text_color
                )
            )
            holder.getBinding().moneyText.setBackgroundResource(R.drawable.fra_phone_money_item_no_select_bg)
        }
    }

    // Holder对象
    inner class PhoneMoneyViewHolder(private val binding: PhoneMoneyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): PhoneMoneyItemBinding = binding

        init {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    setSelectedPosition(adapterPosition)
                    listener.onResult(adapterPosition, items[adapterPosition])
                    // A full redraw is needed because two rows change style: the one selected
                    // before and the new one.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
