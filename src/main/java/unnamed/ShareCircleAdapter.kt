/*
 * Renders a share feed in which page tips sit among share entries, and each entry shows its images
 * in a nested three-column grid fed by SharePicAdapter. defaultViewType fixes, once per adapter,
 * whether entries use the goods layout or the material layout. Pages are added through setItems.
 * Row clicks reach the single ResultCallback as an int code with a position, a text or a pair of
 * positions.
 */
package unnamed

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.ShareCircleBean
import java.math.BigDecimal


class ShareCircleAdapter(val list: MutableList<Any>, private val defaultViewType: Int,
                         private val listener: ResultCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Hands out the backing list itself, so changes made through it skip the notify calls.
     */
    val items get() = list

    fun setItems(list: List<Any>, pageIndex: Int) {
        // Page 0 replaces the content and any other index appends. For example, ten items on page
        // 0 and then ten on page 1 leave twenty rows.
        if (pageIndex == 0) {
            this.list.clear()
        }
        this.list.addAll(list)

        notifyDataSetChanged()
    }

    fun incrementShareNum(position: Int) {
        // The row must hold a ListBean whose num parses as a Long, or the cast or parse throws.
        // For example, "41" becomes "42" and only that row is rebound.
        val item = list[position] as ShareCircleBean.ListBean
        var num = item.num.toLong()
        item.num = BigDecimal(num).add(BigDecimal.ONE).toString()
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<PageListTipItemBinding>(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false)
                PageTipViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<EvaluateCopyBindingBase>(LayoutInflater.from(parent.context), R.layout.headline_list_good_item, parent, false)
                GoodViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<EvaluateBindingBase>(LayoutInflater.from(parent.context), R.layout.headline_list_material_item, parent, false)
                MaterialViewHolder(binding)
            }
        }
    }

    override fun getItemCount() = list.size

    // 0 is a page tip, 1 a goods item, any other value a material item
    override fun getItemViewType(position: Int): Int {
        // Every non-tip row takes the same type, so one adapter never mixes goods rows and
        // material rows.
        return if (list[position] is PageTipBean) 0 else defaultViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as PageTipViewHolder).binding.pageTip = list[position] as PageTipBean
        } else if (getItemViewType(position) == 1) {

            val item = list[position] as ShareCircleBean.ListBean
            (holder as GoodViewHolder).apply {
                databinding.mRecyclerView.apply {
                    // A new picture adapter and grid are built on every bind, so recycled rows do
                    // not keep the previous entry's images.
                    adapter = (SharePicAdapter(item.images, object : ResultCallback {
                        // The pair holds this row's position as captured at bind time, followed by
                        // the tapped picture's index. The code from SharePicAdapter passes through
                        // unchanged.
                        override fun onResult(code: Int, data: Any) {
                            // data must be an Int; SharePicAdapter sends its adapterPosition here.
                            listener.onResult(code, arrayOf(position, data as Int))
                        }
                    }))
                    layoutManager = GridLayoutManager(databinding.root.context, 3)
                }
                // Combines the short form of the creation time with the share count that
                // incrementShareNum keeps current.
                databinding.tvDateTimes.text = String.format("%s 分享%s次", AppUtils.formatShortTime(item.createtime), item.num)
                // The title is parsed as HTML with a colored suffix appended, so markup in the
                // title is rendered rather than shown as text.
                databinding.tvGoodIntroduce.text = Html.fromHtml((item.title + " <font color=\"#ff8a00\">查看详情</font>"))
                databinding.tvEvaluateProfit.text = String.format("补贴￥%s元", item.goodBean.commission_money)

            }
        } else {
            val item = list[position] as ShareCircleBean.ListBean
            (holder as MaterialViewHolder).apply {
                databinding.mRecyclerView.apply {
                    adapter = (SharePicAdapter(item.images, object : ResultCallback {
                        override fun onResult(code: Int, data: Any) {
                            listener.onResult(code, arrayOf(position, data as Int))
                        }
                    }))
                    layoutManager = GridLayoutManager(databinding.root.context, 3)
                }
                databinding.tvDateTimes.text = String.format("%s 分享%s次", AppUtils.formatShortTime(item.createtime), item.num)
                // Material rows show the title alone, without the suffix or the subsidy line.
                databinding.tvGoodIntroduce.text = Html.fromHtml((item.title))

            }
        }
    }

    /**
     * Listeners are set once per holder and look up the position at click time, so they stay
     * correct after recycling. The codes are 1 for the user image, 2 for the fixed copy text, 3
     * for saving pictures, 4 for a row or intro tap, and 6 for a long-pressed title.
     */
    inner class GoodViewHolder(val databinding: EvaluateCopyBindingBase) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.ivUserImage.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(1, adapterPosition)
            }
            databinding.tvCopyComment.setOnClickListener {
                listener.onResult(2, "【正确下单步骤：识别图中二维码-领券购买复制 淘口令-点开手机淘宝领券下单！！】")
            }
            databinding.tvSavePics.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(3, adapterPosition)
            }
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(4, adapterPosition)
            }
            databinding.tvGoodIntroduce.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(4, adapterPosition)
            }
            databinding.tvGoodIntroduce.setOnLongClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val bean = list[adapterPosition] as ShareCircleBean.ListBean
                    // Titles mark line breaks as <br>, and these become newlines in the text sent
                    // with code 6.
                    listener.onResult(6, bean.title.replace("<br>","\n",false))
                }
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }

    inner class MaterialViewHolder(val databinding: EvaluateBindingBase) : RecyclerView.ViewHolder(databinding.root) {
        init {
            // Material rows report only share taps, as code 5 with the current position.
            databinding.tvShare.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.onResult(5, adapterPosition)
            }
        }
    }
}
