/*
 * Feeds a RecyclerView for a goods detail screen from one mixed list and picks each row's layout
 * by the class of its entry: page tip, goods info, HTML detail, or an image for anything else.
 * setData keeps String entries aside in stringItems and puts them into list only while expanded is
 * true. The expand button in the info row flips that flag, adds or removes those strings, and
 * redraws every row. Clicks on the info row and its coupon block go to the ResultCallback with the
 * clicked entry. Image rows are downloaded as files and decoded into the row's ImageView through a
 * target owned by each holder.
 */
package unnamed

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.HtmlBean
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity
import java.io.File
import java.text.DecimalFormat

/**
 * setData clears and refills list in place, so the caller's list object changes too; activity may
 * be null, in which case no banner is handed over.
 */
class GoodDetailAdapter(
    private val list: MutableList<Any>,
    private val activity: GoodDetailActivity?,
    private val listener: ResultCallback
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Holds the String entries of the last setData call, which are also in list while expanded.
     */
    private var stringItems: MutableList<String>

    /**
     * Whether the String entries are currently in list; the init block sets it to true, so a new
     * adapter starts expanded.
     */
    private var expanded: Boolean = false


    init {
        this.stringItems = ArrayList()
        this.expanded = true
    }

    /**
     * Replaces all rows, and the expanded state carries over from before the call. Example: data
     * [tip, good, html, "a", "b"] gives [tip, good, "a", "b", html] while expanded and [tip, good,
     * html] while collapsed.
     */
    fun setData(data: List<Any>) {
        list.clear()
        stringItems.clear()
        // String entries are kept aside and only shown when the detail section is expanded
        for (o in data) {
            if (o is String) {
                stringItems.add(o)
            } else {
                list.add(o)
            }
        }
        // The section starts expanded, so the strings are shown right after the first two rows.
        if (expanded) list.addAll(minOf(2, list.size), stringItems)

        // A full refresh is used because rows of any type may have moved.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // View types follow getItemViewType: 0 page tip, 1 goods info, 2 HTML detail, and any
        // other value an image row.
        return when (viewType) {
            0 -> {
                PageTipViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.page_list_tip_item, parent, false))
            }
            1 -> {
                ViewHolderInfo(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.good_detail_info_item, parent, false))
            }

            2 -> {
                ViewHolderDetail(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.good_detail_detail_item, parent, false))
            }

            else -> {
                ViewHolderImage(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.good_detail_image_item, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a PageTipBean, TaobaoGoodBean or HtmlBean is type 3 and shown as an
        // image, and that includes the String entries from setData.
        return if (list[position] is PageTipBean) 0 else if (list[position] is TaobaoGoodBean) 1 else if (list[position] is HtmlBean) 2 else 3
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val pageTipViewHolder = holder as PageTipViewHolder
            val binding = pageTipViewHolder.binding
            val pageTipBean = list[position] as PageTipBean
            binding.pageTip = pageTipBean
        } else if (getItemViewType(position) == 1) {
            val holderInfo = holder as ViewHolderInfo
            // Prices show at least one integer digit and exactly two decimals, so 0.5 shows as
            // 0.50 and 12 as 12.00.
            val decimalFormat = DecimalFormat("#0.00")
            val taobaoGoodBean = list[position] as TaobaoGoodBean
            // The banner uses the images list first. pict_url is used only when that list is empty
            // and it holds a String; otherwise the banner keeps whatever images it had.
            if (taobaoGoodBean.images.size > 0) {
                holderInfo.databinding.mBanner.setImages(taobaoGoodBean.images)
            } else if (taobaoGoodBean.pict_url is String) {
                holderInfo.databinding.mBanner.setImages(mutableListOf(taobaoGoodBean.pict_url as String))
            }

            if (activity != null) {
                // Every bind hands this row's banner to the activity, so the activity holds the
                // banner of the last bound info row.
                activity.setCallback(holderInfo.databinding.mBanner)
            }

            holderInfo.databinding.tvGoodName.text = "           " + taobaoGoodBean.title

            holderInfo.databinding.tvGoodVipProfit.text = String.format(
            "补贴¥%s元",
            decimalFormat.format(taobaoGoodBean.commission_money.toDouble())
        )

            holderInfo.databinding.tvOriginalPrice.text = String.format(
            "¥ %s",
            decimalFormat.format(taobaoGoodBean.original_price.toDouble())
        )

            // The strike-through flag is OR-ed in, so binding again keeps the other paint flags
            // and never turns it off.
            holderInfo.databinding.tvOriginalPrice.paintFlags =
                holderInfo.databinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holderInfo.databinding.tvCouponPrice.text = String.format(
                "¥ %s",
                decimalFormat.format(taobaoGoodBean.final_price.toDouble())
            )
            holderInfo.databinding.tvGoodVolume.text = String.format("销量 %s", taobaoGoodBean.volume)

            // Both branches set the title and the coupon block's visibility, since a recycled
            // holder may still show a previous item's coupon state.
            if (taobaoGoodBean.has_coupon) {
                holderInfo.databinding.tvCouponPriceTitle.text = "券后"
                holderInfo.databinding.clGetCoupon.visibility = View.VISIBLE
                holderInfo.databinding.tvCouponAmount.text = taobaoGoodBean.coupon_price
                holderInfo.databinding.tvCouponInfo.text = taobaoGoodBean.coupon_info
                holderInfo.databinding.tvCouponRetainNum.text =
                    String.format("优惠券剩余%s张", taobaoGoodBean.coupon_remain_count)
            } else {
                holderInfo.databinding.tvCouponPriceTitle.text = "优惠"
                holderInfo.databinding.clGetCoupon.visibility = View.GONE
            }

            // The arrow follows the adapter-wide expanded flag and is redrawn by the full refresh
            // after each toggle.
            holderInfo.databinding.ivExpandArrow.setImageResource(if (!expanded) R.drawable.ic_problem_arrow_close else R.drawable.ic_problem_arrow_open)
        } else if (getItemViewType(position) == 2) {
            val detail = holder as ViewHolderDetail
            val htmlBean = list[position] as HtmlBean
            // An empty html leaves the WebView with whatever it last loaded. Otherwise the style
            // rule makes every img fill the width with no margin or padding, and the body is
            // wrapped in a div.
            if (htmlBean.html != "") {
                val htmlStr = String.format("%s <div> %s </div>",
                    "<style type=\"text/css\">\n" +
                        "\t\timg{ margin:0; padding:0;width:100%;}" +
                        " \t</style>", htmlBean.html)
                print(htmlStr)
                detail.databinding.webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null)
            }
            // The detail row stays in list when collapsed; only its WebView is hidden.
            if (expanded) {
                detail.databinding.webView.visibility = View.VISIBLE
            } else {
                detail.databinding.webView.visibility = View.GONE
            }
        } else {
            // Any other item is an image model, downloaded to a file and decoded here. The holder's
            // one target cancels the download it started for the position it showed before.
            Glide.with(holder.itemView).download(list[position]).into((holder as ViewHolderImage).target)
        }
    }

    /**
     * Receives the downloaded file for an image row and decodes it with options from
     * AppUtils.createBitmapOptions(1); the holder passed in is always a ViewHolderImage, which
     * builds it.
     */
    class ImageTarget(private val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) :
        SimpleTarget<File>() {

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            val imageBitmap = BitmapFactory.decodeFile(
                resource.absolutePath,
                AppUtils.createBitmapOptions(1))

            (holder as ViewHolderImage).databinding.imageView.setImageBitmap(imageBitmap)
        }
    }

    /**
     * Binds the goods info entry; its three listeners are set once per holder and read
     * adapterPosition at click time, not at bind time.
     */
    inner class ViewHolderInfo(val databinding: CouponDetailBindingBase) : androidx.recyclerview.widget.RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.root.setOnClickListener {
                // NO_POSITION is seen while a row is being removed or awaits layout. Code 0 is a
                // row click and 3 is a coupon click.
                if (adapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    listener.onResult(0, list[adapterPosition])
                }
            }
            databinding.clGetCoupon.setOnClickListener {
                if (adapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    listener.onResult(3, list[adapterPosition])
                }
            }
            databinding.btnExpand.setOnClickListener {
                // The button in any info row flips the one flag that is shared by the whole
                // adapter.
                expanded = !expanded
                // The held-back string items go in right after the first two rows (or at the end
                // of a shorter list), and only they come out again.
                if (!stringItems.isEmpty()) {
                    if (expanded)
                        list.addAll(minOf(2, list.size), stringItems)
                    else
                        list.removeAll(stringItems)
                }
                // The full refresh also rebinds the arrow icon and the detail WebView's
                // visibility, not only the rows that moved.
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolderImage(val databinding: ImageBaseBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(databinding.root) {
        val target = ImageTarget(this)
    }

    /**
     * Used only for HtmlBean rows and has no listeners.
     */
    inner class ViewHolderDetail(val databinding: WebViewBaseBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(databinding.root)
}
