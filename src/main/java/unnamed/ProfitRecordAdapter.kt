/*
 * Shows a paged record of profit entries mixed with page tip rows in one mutable list. Type 0 goes
 * to PageTipBean entries and type 1 to everything else, and onCreateViewHolder and
 * onBindViewHolder both follow that split. updateData either replaces or appends entries and then
 * redraws every row. Binding a record writes a label into the bean for its recharge type, then
 * builds the source, date and amount texts from the bean. Tapping a record row hands the bean to
 * the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.ProfitRecordsBean

/**
 * The renamed JVM getter avoids a clash with the explicit getItems() below.
 */
class ProfitRecordAdapter(@get:JvmName("items") val items: MutableList<Any>, private val listener: ResultCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getItems(): List<Any> {
        return items
    }

    /**
     * 数据更新方法，加载分页时使用.
     *
     * @param data 数据集
     * @param mode 模式(1表示刷新, 其他表示加载)
     */
    fun updateData(data: List<Any>, mode: Int) {
        // Mode 1 drops the current rows, so a refresh with 20 new records shows 20; other modes
        // append them after the rows already there.
        if (mode == 1) {
            items.clear()
        }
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
                        R.layout.profit_record_item,
                        parent,
                        false
                    ) as ProfitRecordBinding
                ProfitRecordViewHolder(binding)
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
                // The source text is title1 followed by logno in brackets when logno is non-empty,
                // so type "2" with logno "A1" shows "团队收益(A1)", and with an empty logno it shows
                // just "团队收益".
                val info: ProfitRecordsBean.RecordsBean = items[position] as ProfitRecordsBean.RecordsBean
                // Types "1" to "4" overwrite title1 on the shared bean itself; any other type
                // leaves title1 as the bean already had it.
                when {
                    info.rechargetype == "1" -> info.title1 = "自购收益"
                    info.rechargetype == "2" -> info.title1 = "团队收益"
                    info.rechargetype == "3" -> info.title1 = "平级收益"
                    info.rechargetype == "4" -> info.title1 = "全部收益"
                }
                (holder as ProfitRecordViewHolder).getBinding().recordFrom.text =
                        String.format("%s%s", info.title1, if (!info.logno.isNullOrEmpty()) "(${info.logno})" else "")
                holder.getBinding().recordDate.text =
                    AppUtils.formatDate(info.createtime)
                // credit2 is inserted as text after a plus sign, so 5.00 shows as "+5.00".
                holder.getBinding().recordMoney.text =
                    String.format("+%s", info.credit2)
            }
        }
    }

    // Holder对象
    inner class ProfitRecordViewHolder(private val binding: ProfitRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): ProfitRecordBinding = binding

        init {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The result code is always 0 here, with the tapped bean as the payload; the
                    // position check skips taps on rows that have no current adapter position.
                    listener.onResult(0, items[adapterPosition])
                }
            }
        }
    }
}
