/*
 * Fills a RecyclerView from one list that holds tip rows and withdrawal records. getItemViewType
 * picks 0 or 1 from the item's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row. refreshData mutates the same list object the constructor
 * received, so the caller's list changes with it. Clicking a record row passes that record to the
 * callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.WithdrawRecordsBean

/**
 * Holds rows of two kinds: PageTipBean rows and withdraw record rows. Every item that is not a
 * PageTipBean must be a WithdrawRecordsBean.RecordsBean, or binding fails on the cast.
 */

class WithdrawRecordListAdapter(val items: MutableList<Any>, private val listener: ResultCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An updateType of 1 replaces the list; any other value appends data to the end. Either way
     * every row is rebound.
     */
    fun refreshData(data: List<Any>, updateType: Int) {
        // Example: with 5 items, refreshData(three, 1) leaves 3 items and refreshData(three, 2)
        // leaves 8.
        if (updateType == 1) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<PageListTipItemBinding>(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
            PageTipViewHolder(binding)
        } else {
            // Record rows are inflated from withdraw_record_item as GuidelineTextBinding, whose
            // view fields the bind step fills.
            val binding = DataBindingUtil.inflate<GuidelineTextBinding>(LayoutInflater.from(parent.context), R.layout.withdraw_record_item, parent, false)
            WithdrawViewHolder(binding);
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 0: page tip row, 1: withdraw record row
    override fun getItemViewType(position: Int): Int {
        return if (items.get(position) is PageTipBean) 0 else 1;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the item, not read from the holder; the two agree as
        // long as items did not change without a notify.
        if (getItemViewType(position) == 0) {
            val viewHolder = holder as PageTipViewHolder;
            viewHolder.binding.setPageTip(items.get(position) as PageTipBean)
        } else {
            // Any item whose view type is not 0 is cast here, so the list must hold only the two
            // bean kinds.
            val recordsBean = items.get(position) as WithdrawRecordsBean.RecordsBean
            // This writes the title back into the bean. A status other than "0", "1" or "2" keeps
            // whatever statusTitle the bean already held.
            when (recordsBean.status) {
                "0" -> {
                    recordsBean.statusTitle = "申请中"
                }
                "1" -> {
                    recordsBean.statusTitle = "申请成功"
                }
                "2" -> {
                    recordsBean.statusTitle = "申请失败"
                }
            }
            val viewHolder = holder as WithdrawViewHolder;
            viewHolder.binding.apply {
                tvWithdrawStatus.text = recordsBean.statusTitle
                tvWithdrawTo.text = String.format("提现到：支付宝(%s）", recordsBean.alipay)
                // The amount gets a minus sign in front, so a realmoney of 12.50 shows as -12.50.
                tvProfitRecordMoney.text = String.format("-%s", recordsBean.realmoney)
                var curTime: String = AppUtils.formatTimeMinute(recordsBean.createtime)
                // Text longer than 16 characters keeps only its first 16; a 19-character value
                // loses its last 3.
                if (curTime.length > 16) {
                    curTime = curTime.substring(0, 16)
                }
                tvWithdrawDate.text = curTime
            }
        }
    }

    /**
     * Declared inner so the click listener reads the adapter's current items and listener.
     */
    inner class WithdrawViewHolder(val binding: GuidelineTextBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder at creation, not on each bind. It reads adapterPosition at click
            // time, so a recycled holder reports the record it shows now.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position is NO_POSITION while the row is being removed or laid out;
                    // clicks then are ignored. Tip rows get no click handling.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The first argument is always 0 here, and the item is whatever sits at
                        // that position in items at the moment of the click.
                        listener.onResult(0, items.get(adapterPosition))
                    }
                }

            })

        }
    }
}
