/*
 * Shows a paged order list whose rows are either page tips or orders, chosen by the runtime class
 * of each entry in one shared mutable list. getItemViewType gives type 0 to PageTipBean and 1 to
 * anything else, and onCreateViewHolder inflates the matching layout. onBindViewHolder repeats the
 * same test before casting the holder, so the two must agree. Each order row hosts a nested list
 * driven by OrderSettlementAdapter over just that order, and shows a status label and the order
 * number. updateData replaces or extends the list and then redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoOrderBean

/**
 * The getter is renamed to items on the JVM so it does not clash with the explicit getItems()
 * below, which exposes the same list typed as read-only.
 */
class OrderListAdapter(@get:JvmName("items") val items: MutableList<Any>, private val listener: ResultCallback) :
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
        // With mode 1 the old entries are removed first, so 10 rows plus 5 new ones become 5; any
        // other mode appends, giving 15.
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
                        R.layout.order_list_item,
                        parent,
                        false
                    ) as AbstractOrderBinding
                OrderViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a PageTipBean is treated as an order row, so any other entry type
        // fails later at the cast in onBindViewHolder.
        return if (items[position] is PageTipBean) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val binding = (holder as PageTipViewHolder).binding
                binding.pageTip = items[position] as PageTipBean
            }
            else -> {
                val info: TaobaoOrderBean.ListBean.RowsBean = items[position] as TaobaoOrderBean.ListBean.RowsBean
                val orderHolder = holder as OrderViewHolder
                // A new layout manager and adapter are set on every bind, so a recycled holder
                // never keeps showing the previous order.
                orderHolder.getBinding().recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                orderHolder.getBinding().recyclerView.adapter = OrderSettlementAdapter(listOf(info))

                // Only "0", "1" and "2" get their own labels; any other value, null included,
                // falls through to "已成功".
                orderHolder.getBinding().orderStatus.text = when (info.orderstatus) {
                    "0" -> {
                        "已失效"
                    }
                    "1" -> {
                        "已付款"
                    }
                    "2" -> {
                        "已结算"
                    }
                    else -> {
                        "已成功"
                    }
                }
                orderHolder.getBinding().orderNum.text = String.format("订单号 %s", info.ordersn)
            }
        }

    }

    // Holder对象
    inner class OrderViewHolder(private val binding: AbstractOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): AbstractOrderBinding = binding
    }
}
