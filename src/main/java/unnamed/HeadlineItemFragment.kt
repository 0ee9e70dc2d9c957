/*
 * Shows one page-by-page list of share posts inside a parent HeadLineFragment and lets the user
 * copy text, preview or save pictures, open a product and share a post's pictures to WeChat. A
 * ShareCircleViewModel carries three request/result streams: the post list, the taokouling lookup
 * and the share report. fetchData must run before onUserVisible, because onUserVisible does
 * nothing while viewModel is null. A share starts in showShareDialog, then goes through
 * requestTaokouling → taokouling observer → composeShareImages when shareType is 1, or through
 * loadBitmaps otherwise, and ends in one of four share routines. Those routines rely on the fields
 * shareItem, shareScene, imageFile, bitmaps and taokouling, which the earlier steps fill.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ShareCircleBean
import com.dradarix.chaoquan.data.bean.TaokoulingBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity
import com.dradarix.chaoquan.ui.main.home.good.ScanPicActivity
import com.dradarix.chaoquan.ui.main.login.LoginActivity
import com.dradarix.chaoquan.ui.view.GoodSharePicView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.fragment_head_line_item.*
import java.io.File
import java.io.Serializable
import java.util.TreeMap


/**
 * Every cast of parentFragment to HeadLineFragment in this class throws if the fragment is hosted
 * anywhere else.
 */
class HeadlineItemFragment : BaseFragment() {

    companion object Factory {
        /**
         * The type is stored under the "type" key, and initView reads it into shareType, so the
         * fragment should be created only through this factory.
         */
        fun newInstance(type: Int): HeadlineItemFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val headlineItemFragment = HeadlineItemFragment()
            headlineItemFragment.arguments = bundle
            return headlineItemFragment
        }
    }

    /**
     * Page index sent with the list request. While it is 0, showTip writes into the placeholder
     * header row instead of showing a toast. showList raises it after each non-empty page, and
     * onRestoreState resets it.
     */
    private var pageNo = 0
    private var viewModel: ShareCircleViewModel? = null
    private var wxApi: IWXAPI? = null
    /**
     * Post being shared, set by the share dialog callback. Every step of the share path reads it
     * with !!, so those steps must run after the dialog has set it.
     */
    private var shareItem: ShareCircleBean.ListBean? = null
    /**
     * Result type returned by the share dialog. 1 picks the timeline target and the single-picture
     * path. Any other value picks the chat target, and in the intent routines only 0 picks
     * ShareImgUI.
     */
    private var shareScene = 0
    /**
     * Composite picture (text plus first image) saved as shareImg0.jpg. composeShareImages clears
     * it, and the shareType 1 routines need it.
     */
    private var imageFile: File? = null
    /**
     * Code returned by the taokouling request, placed inside shareText.
     */
    private var taokouling = ""
    /**
     * Pictures collected by Glide callbacks. The callbacks compare its size with the post's image
     * count to decide when every download has finished.
     */
    private var bitmaps = ArrayList<Bitmap>()
    private var shareText = ""
    /**
     * 1 means posts go through the taokouling and composite-picture path. Any other value shares
     * the raw pictures.
     */
    private var shareType: Int = 1

    /**
     * Replaces the page index that the next onUserVisible request sends and that showList and
     * showTip check.
     */
    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    override fun initView() {
        // arguments!! throws if the fragment was not built by newInstance.
        shareType = arguments!!.getInt("type")
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with one PageTipBean at index 0, and showTip depends on that row. The
        // callback sends the row action as a type number: 0 preview, 1 and 5 share, 2 copy
        // comment, 3 save, 4 detail, 6 copy promotion text.
        mRecyclerView.adapter = ShareCircleAdapter(mutableListOf<Any>(PageTipBean("", 0, 0)), shareType, object : ResultCallback {
            override fun onResult(type: Int, data: Any) {
                when (type) {
                    0 -> {
                        // For type 0 the array holds the row position at index 0 and the starting
                        // picture index at index 1, which is how openPicPreview reads it.
                        val integers = data as Array<*>
                        openPicPreview(integers as Array<Int>)
                    }
                    1 -> {
                        val position = data as Int
                        // 创建，准备分享图片文本
                        showShareDialog(position)
                    }
                    2 -> {
                        val text = data as String
                        copyToClipboard(text, 1)
                    }
                    3 -> {
                        // 保存图片
                        val position = data as Int
                        savePic(position)
                    }
                    4 -> {
                        // 打开商品详情
                        val position = data as Int
                        openGoodDetail(position)
                    }
                    5 -> {
                        val position = data as Int
                        // 创建，准备分享图片文本
                        showShareDialog(position)
                    }
                    6 -> {
                        val text = data as String
                        copyToClipboard(text, 2)
                    }
                }
            }
        })
        // When a scroll settles, the list tells the parent whether it can no longer scroll down
        // (at bottom). It also allows pull-to-refresh only when it cannot scroll up, so refresh
        // gestures do not fight list scrolling.
        mRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (parentFragment as HeadLineFragment).setListAtBottom(
                    !mRecyclerView.canScrollVertically(1)
                )
                (parentFragment as HeadLineFragment).view!!
                    .findViewById<TwinklingRefreshLayout>(com.dradarix.chaoquan.R.id.mRefreshLayout)
                    .setEnableRefresh(
                        !mRecyclerView.canScrollVertically(-1)
                    )
            }
        })
    }

    private fun openGoodDetail(position: Int) {
        // An empty goodsinfo marks a post without a viewable product, and only the toast is shown.
        val bean = (mRecyclerView.adapter as ShareCircleAdapter).items[position] as ShareCircleBean.ListBean
        if (bean.goodsinfo != "") {
            val intent = Intent(context!!, GoodDetailActivity::class.java)
            val item = (mRecyclerView.adapter as ShareCircleAdapter).items[position] as ShareCircleBean.ListBean
            // The product is passed whole as the "good" extra, so goodBean must be serializable or
            // parcelable for startActivity to succeed.
            intent.putExtra("good", item.goodBean)
            startActivity(intent)
        } else {
            showToast("该商品暂时不能查看")
        }

    }

    override fun fetchData() {
        // The ViewModel is created once and kept, so later fetchData calls reuse the same LiveData
        // objects.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(ShareCircleViewModel::class.java)
        }
        // Only the list stream is checked for active observers, yet all three observers are added
        // in this block. This guard keeps repeated fetchData calls from adding duplicate observers
        // to all three streams.
        if (!viewModel!!.getShareCircleLiveData()!!.hasActiveObservers()) {
            viewModel!!.getShareCircleLiveData()!!.observe(this, Observer { data: ViewDataBean<ResultBean<ShareCircleBean>>? ->
                if (data == null) {
                    showTip("数据出错啦")
                    return@Observer
                }
                when (data.status) {
                    PageState.Error -> {
                        // Each finished state (Error, Empty, Content) first calls the matching
                        // request with an empty map and false, and only then handles the result.
                        // The other two observers do the same.
                        viewModel!!.requestShareCircle(HashMap(), false)
                        // One exact server message is shown as the no-more-data tip. Any other
                        // error message is turned into a page tip through toPageTip.
                        if (data.error!!.message == "文章不存在") {
                            showTip("暂无更多数据")
                        } else {
                            showTip(data.error!!.message.toPageTip().tip)
                        }

                    }
                    PageState.Empty -> {
                        viewModel!!.requestShareCircle(HashMap(), false)
                        showTip("数据出错啦")
                    }
                    PageState.Content -> {
                        viewModel!!.requestShareCircle(HashMap(), false)
                        // A page is shown only when the result code is 1 and the payload is
                        // non-null. Anything else counts as a failed fetch.
                        if (data.data!!.code == 1 && data.data!!.data != null) {
                            showList(data.data!!.data!!.list)
                        } else {
                            showTip("数据获取失败")
                        }
                    }
                    PageState.Loading -> {
                    }
                }
            })
            // Observes the taokouling request started by requestTaokouling. Loading puts up the
            // spinner, and the failure branches take it down here. On success the spinner stays up
            // until a share routine or a picture failure closes it.
            viewModel!!.getTaokoulingLiveData()!!.observe(this, Observer { data: ViewDataBean<ResultBean<TaokoulingBean>>? ->
                if (data == null) {
                    dismissLoading()
                    showToast("数据出错啦")
                    return@Observer
                }
                when (data.status) {
                    PageState.Error -> {
                        dismissLoading()
                        viewModel!!.requestTaokouling(HashMap(), false)
                        showToast(data.error!!.message)
                    }
                    PageState.Empty -> {
                        dismissLoading()
                        viewModel!!.requestTaokouling(HashMap(), false)
                        showToast("数据出错啦")
                    }
                    PageState.Content -> {
                        viewModel!!.requestTaokouling(HashMap(), false)
                        // An empty model means no taokouling came back. Only a non-empty one
                        // proceeds to composeShareImages, and the loading indicator stays up until
                        // a share routine dismisses it.
                        if (data.data!!.data!!.list.data.model != "") {
                            // Saved before composeShareImages because shareText is built from this
                            // field.
                            taokouling = data.data!!.data!!.list.data.model
                            composeShareImages()
                        } else {
                            dismissLoading()
                            showToast("淘口令获取失败，请重试")
                        }
                    }
                    PageState.Loading -> {
                        showLoading("请稍候")
                    }
                }
            })
            // Result of the share report sent by reportShare; outcomes are only printed, never
            // shown to the user.
            viewModel!!.getShareArticleLiveData()!!.observe(this, Observer { data: ViewDataBean<ResultBean<Any>>? ->
                if (data == null) {
                    print("数据出错啦")
                    return@Observer
                }
                when (data.status) {
                    PageState.Error -> {
                        viewModel!!.requestShareArticle(HashMap(), false)
                        print(data.error!!.message)
                    }
                    PageState.Empty -> {
                        viewModel!!.requestShareArticle(HashMap(), false)
                        print("数据出错啦")
                    }
                    PageState.Content -> {
                        viewModel!!.requestShareArticle(HashMap(), false)
                    }
                    PageState.Loading -> {
                    }
                }
            })
        }
    }

    /**
     * An empty or null page goes to showTip, which shows the no-more-data message. A non-empty
     * page ends the parent's refresh or load-more, hands the items and page index to the adapter,
     * and turns load-more off.
     */
    private fun showList(data: List<ShareCircleBean.ListBean>?) {
        if (!data.isNullOrEmpty()) {
            (parentFragment as HeadLineFragment).finishRefreshOrLoadMore()
            (mRecyclerView.adapter as ShareCircleAdapter).setItems(data, pageNo)
            (parentFragment as HeadLineFragment).view!!
                .findViewById<TwinklingRefreshLayout>(com.dradarix.chaoquan.R.id.mRefreshLayout)
                .setEnableLoadmore(false)
            if (pageNo != 0) {
                // Only pages after the first nudge the list down by 100 px, so the first page
                // opens at the top.
                mRecyclerView.smoothScrollBy(0, 100)
            }
            // Example: the first request sends pageNo=0, and a non-empty reply raises it to 1, so
            // the next onUserVisible request sends pageNo=1.
            pageNo += 1
        } else {
            showTip("暂无更多数据")
        }
    }

    private fun showTip(tip: String) {
        // On the first page the message goes into the placeholder row: tip text set, status 1, src
        // 0, then row 0 redrawn. This happens only while row 0 is still a PageTipBean. On later
        // pages the message is shown as a toast.
        if (pageNo == 0) {
            (parentFragment as HeadLineFragment).finishRefreshOrLoadMore()
            if ((mRecyclerView.adapter as ShareCircleAdapter).items[0] is PageTipBean) {
                ((mRecyclerView.adapter as ShareCircleAdapter).items[0] as PageTipBean).run {
                    this.tip = tip
                }
                ((mRecyclerView.adapter as ShareCircleAdapter).items[0] as PageTipBean).run {
                    this.status = 1
                }
                ((mRecyclerView.adapter as ShareCircleAdapter).items[0] as PageTipBean).run {
                    this.src = 0
                }
                (mRecyclerView.adapter as ShareCircleAdapter).notifyItemChanged(0)
            }
        } else {
            (parentFragment as HeadLineFragment).finishRefreshOrLoadMore()
            showToast(tip)
        }
    }

    override fun onUserVisible() {
        // Builds the signed list request. The signature covers type, pageNo and timestamp (in
        // seconds) and is computed before "sign" is added.
        val params: HashMap<String, String> = HashMap()
        params["type"] = "$shareType"
        params["pageNo"] = "$pageNo"
        params["timestamp"] = "${System.currentTimeMillis() / 1000}"
        params["sign"] = AppUtils.sign(params)
        val treeMap: TreeMap<String, String> = TreeMap(params)
        // The descending key order decides the JSON text. For keys type, timestamp, sign and
        // pageNo it gives {"type":…,"timestamp":…,"sign":…,"pageNo":…}, and that string is added
        // as "param" next to the plain entries.
        val descendingMap = treeMap.descendingMap()
        val jsonString = Gson().toJson(descendingMap)
        params["param"] = jsonString
        // Uses ?. so nothing is requested if fetchData has not created the ViewModel yet.
        viewModel?.requestShareCircle(params, true)
    }

    /**
     * Requests a taokouling for shareItem. The result arrives through the taokouling observer,
     * which calls composeShareImages. Items with an empty goodsinfo are not shared.
     */
    private fun requestTaokouling() {
        if (shareItem!!.goodsinfo == "") {
            showToast("该商品暂不支持分享")
            return
        }
        val params: HashMap<String, String> = HashMap()
        // Every "@" is removed from the title before it is sent as the taokouling text.
        val text = shareItem!!.goodBean.title.replace("@", "")
        params["text"] = text
        // URL priority: coupon_share_url_new if non-empty. Otherwise coupon_share_url, unless it
        // is empty or the bare "https:". Otherwise the plain product url.
        val url = if (shareItem!!.goodBean.coupon_share_url_new != "") {
            shareItem!!.goodBean.coupon_share_url_new
        } else if (shareItem!!.goodBean.coupon_share_url != "https:" && shareItem!!.goodBean.coupon_share_url != "") {
            shareItem!!.goodBean.coupon_share_url
        } else {
            shareItem!!.goodBean.url
        }
        params["url"] = url
        // images[0] throws on a post with no pictures.
        params["logo"] = shareItem!!.images[0]
        params["timestamp"] = "${System.currentTimeMillis() / 1000}"
        // Same signing scheme as onUserVisible. The JSON key order here is url, timestamp, text,
        // sign, logo.
        params["sign"] = AppUtils.sign(params)
        val treeMap: TreeMap<String, String> = TreeMap(params)
        val descendingMap = treeMap.descendingMap()
        val jsonString = Gson().toJson(descendingMap)
        params["param"] = jsonString
        viewModel!!.requestTaokouling(params, true)
    }

    /**
     * Reports the share of shareItem with the stored login token and type "1", then asks the
     * adapter to raise the share count of the row saved in shareItem.position by showShareDialog.
     * Each share routine calls it before handing the pictures to the share target.
     */
    private fun reportShare() {
        val params: HashMap<String, String> = HashMap()
        params["token"] = AppUtils.getPreference("token", "")
        params["id"] = shareItem!!.id
        params["type"] = "1"
        params["timestamp"] = "${System.currentTimeMillis() / 1000}"
        params["sign"] = AppUtils.sign(params)
        val treeMap: TreeMap<String, String> = TreeMap(params)
        val descendingMap = treeMap.descendingMap()
        val jsonString = Gson().toJson(descendingMap)
        params["param"] = jsonString
        viewModel!!.requestShareArticle(params, true)
        (mRecyclerView.adapter as ShareCircleAdapter).incrementShareNum(shareItem!!.position)
    }

    @SuppressLint("CheckResult")
    private fun composeShareImages() {
        // Clears results from any earlier share so the completion checks below count only this
        // share's downloads.
        imageFile = null
        bitmaps.clear()
        if (shareItem != null) {
            shareText = "【在售价】￥${shareItem!!.goodBean.original_price}\n【抢购价】￥${shareItem!!.goodBean.final_price}\n-----------------\n复制这条信息，(${taokouling})，打开【手机淘宝】即可抢购"
            // Timeline shares download only the first image. It is drawn into GoodSharePicView
            // with shareText, captured, saved as shareImg0.jpg, and sent as one picture through
            // the SDK.
            if (shareScene == 1) {
                val goodSharePicView = GoodSharePicView(shareText, shareItem!!.goodBean, context!!)
                Glide.with(
                    context!!
                )
                    .load(shareItem!!.images[0])
                    .downloadOnly(object : SimpleTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            goodSharePicView.setImage(resource)
                            imageFile = AppUtils.saveBitmap(goodSharePicView.captureBitmap(), "shareImg0.jpg", false)
                            shareSingleImageWx()
                        }
                    })
            } else {
                // Other scenes download image 0 as a file for the composite and images 1..n-1 as
                // bitmaps. Each callback checks whether the other downloads are done, so whichever
                // finishes last starts the share.
                for (index in 0 until shareItem!!.images.size) {
                    if (index == 0) {
                        val goodSharePicView = GoodSharePicView(shareText, shareItem!!.goodBean, context!!)
                        Glide.with(context!!)
                            .load(shareItem!!.images[index])
                            .downloadOnly(object : SimpleTarget<File>() {
                                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                    goodSharePicView.setImage(resource)
                                    imageFile =
                                        AppUtils.saveBitmap(goodSharePicView.captureBitmap(), "shareImg0.jpg", false)
                                    // Example with 3 images: if the composite finishes while
                                    // bitmaps holds 2, it shares at once. If it finishes first (0
                                    // ≠ 2), the second bitmap callback shares instead, because
                                    // imageFile is then set. With 1 image, 0 == 0 gives a
                                    // single-picture share.
                                    if (bitmaps.size == shareItem!!.images.size - 1) {
                                        // 作为文件分享
                                        if (shareItem!!.images.size == 1) {
                                            shareSingleImageWx()
                                        } else {
                                            shareWithFileViaIntent()
                                        }
                                    }
                                }
                            })
                    } else {
                        Glide.with(context!!)
                            .asBitmap()
                            .load(shareItem!!.images[index])
                            .listener(object : RequestListener<Bitmap> {
                                override fun onResourceReady(
                                    bitmap: Bitmap?,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning true tells Glide the listener handled the result,
                                    // so the target is not called. The bitmap is only kept in the
                                    // list.
                                    return if (bitmap != null) {
                                        bitmaps.add(bitmap)
                                        if (bitmaps.size == shareItem!!.images.size - 1) {
                                            if (imageFile != null) {
                                                shareWithFileViaIntent()
                                            }
                                        }
                                        true
                                    } else {
                                        false
                                    }
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    println(e?.message)
                                    // A failed extra picture drops the spinner, and no share is
                                    // sent, because bitmaps can no longer reach the expected
                                    // count.
                                    showToast("分享图片生成失败，请重试")
                                    dismissLoading()
                                    return false
                                }

                            })
                            .preload(
                                AppUtils.getScreenMetrics(context!!).widthPixels,
                                AppUtils.getScreenMetrics(context!!).widthPixels
                            )
                    }
                }
            }
        } else {
            showToast("分享失败，请重试")
            dismissLoading()
        }
    }

    /**
     * Share path for shareType other than 1: the raw pictures are sent without a composite or
     * taokouling. bitmaps is cleared first so that the count compared below includes only this
     * share's downloads.
     */
    private fun loadBitmaps() {
        bitmaps.clear()
        if (shareItem != null) {
            // Timeline shares download only the first picture and send it as one image through the
            // SDK.
            if (shareScene == 1) {
                Glide.with(this)
                    .asBitmap()
                    .load(shareItem!!.images[0])
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            println(e?.message)
                            showToast("分享图片生成失败，请重试")
                            return false
                        }

                        override fun onResourceReady(
                            bitmap: Bitmap?,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (bitmap != null) {
                                bitmaps.add(bitmap)
                                shareBitmapsWx()
                                return true
                            }
                            return false
                        }
                    })
                    .preload(
                        AppUtils.getScreenMetrics(context!!).widthPixels,
                        AppUtils.getScreenMetrics(context!!).widthPixels
                    )
            } else {
                // Every picture is downloaded at the same time, at screen-width size. Completion
                // is noticed when the count reaches the image total, so arrival order does not
                // matter, but bitmaps may end up in a different order than images.
                for (index in 0 until shareItem!!.images.size) {
                    Glide.with(this)
                        .asBitmap()
                        .load(shareItem!!.images[index])
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                println(e?.message)
                                showToast("分享图片生成失败，请重试")
                                return false
                            }

                            override fun onResourceReady(
                                bitmap: Bitmap?,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (bitmap != null) {
                                    bitmaps.add(bitmap)
                                    // Example: with 4 images the fourth callback sees 4 == 4 and
                                    // sends them as files through an intent. With a single image,
                                    // 1 == 1 and 1 == 1 route it to shareBitmapsWx.
                                    if (bitmaps.size == shareItem!!.images.size) {
                                        if (bitmaps.size == 1) {
                                            shareBitmapsWx()
                                        } else {
                                            // 作为文件分享
                                            shareBitmapsViaIntent()
                                        }
                                    }
                                    return true
                                }
                                return false
                            }
                        })
                        .preload(
                            AppUtils.getScreenMetrics(context!!).widthPixels,
                            AppUtils.getScreenMetrics(context!!).widthPixels
                        )
                }
            }
        } else {
            showToast("分享失败，请重试")
            dismissLoading()
        }
    }

    private fun shareWithFileViaIntent() {
        // Reports the share before building the intent, so the share count goes up even on the
        // error path below.
        reportShare()
        if (imageFile != null) {
            val intent = Intent()
            // shareScene 0 targets the chat share screen. Any other value targets the timeline
            // share screen.
            val cop = if (shareScene == 0) {
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") //Wechat‘s share activity
            } else {
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI") //Intent of Friend circle share
            }
            intent.action = Intent.ACTION_SEND_MULTIPLE;
            intent.type = "image/*"
            intent.component = cop;
            // The post title, with <br> turned into line breaks, goes to the clipboard so the user
            // can paste it as the caption. copyToClipboard also shows the promotion-text toast.
            copyToClipboard(shareItem!!.title.replace("<br>", "\n"), 2)
            val list = ArrayList<Uri>()
            // shareImg0.jpg是合成文字的图片
            list.add(Uri.fromFile(imageFile))
            // Numbering starts at 1 because shareImg0.jpg is already the composite.
            var index = 1
            for (bitmap in bitmaps) {
                val file = AppUtils.saveBitmap(bitmap, "shareImg$index.jpg", false)
                list.add(Uri.fromFile(file))
                index += 1
            }
            when {
                list.isEmpty() -> {
                    showToast("请选择要分享的图片")
                    return
                }
                else -> {
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
                }
            }
            val chooser = Intent.createChooser(intent, "商品分享")
            startActivity(chooser)
        } else {
            showToast("数据错误，请重试")
        }
        // The spinner is closed whether the chooser opened or the error toast was shown.
        dismissLoading()
    }

    private fun shareSingleImageWx() {
        // Without the saved composite nothing is reported or sent. The spinner stays for the
        // caller to handle.
        if (imageFile == null) {
            showToast("数据错误，请重试")
            return
        }
        reportShare()
        copyToClipboard(shareItem!!.title.replace("<br>", "\n"), 2)
        // The composite is read back from disk, so the file written in composeShareImages must be
        // finished before this runs.
        val bitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath)
        val imageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        // The SDK message carries a 150×150 scaled copy as its thumbnail, compressed by
        // bitmapToBytes.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        msg.thumbData = AppUtils.bitmapToBytes(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.message = msg
        // shareScene 1 sends to the timeline. Any other value sends to a chat.
        if (shareScene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        req.transaction = AppUtils.appendTimestamp("img")
        if (wxApi == null) {
            // The API handle is created on first use and reused by later shares, including those
            // from shareBitmapsWx.
            wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
        }
        wxApi!!.sendReq(req)
        dismissLoading()
    }

    /**
     * Same intent flow as shareWithFileViaIntent, but without a composite. The downloaded pictures
     * are saved as shareImg1.jpg upward and sent in bitmaps order.
     */
    private fun shareBitmapsViaIntent() {
        if (bitmaps.isNotEmpty()) {
            reportShare()
            val intent = Intent()
            val cop = if (shareScene == 0) {
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") //Wechat‘s share activity
            } else {
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI") //Intent of Friend circle share
            }
            intent.action = Intent.ACTION_SEND_MULTIPLE;
            intent.type = "image/*"
            intent.component = cop;
            copyToClipboard(shareItem!!.title.replace("<br>", "\n"), 2)
            val list = ArrayList<Uri>()
            var index = 1
            for (bitmap in bitmaps) {
                val file = AppUtils.saveBitmap(bitmap, "shareImg$index.jpg", false)
                list.add(Uri.fromFile(file))
                index += 1
            }
            when {
                list.isEmpty() -> {
                    showToast("请选择要分享的图片")
                    return
                }
                else -> {
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
                }
            }
            val chooser = Intent.createChooser(intent, "商品分享")
            startActivity(chooser)
        } else {
            showToast("数据错误，请重试")
        }
        dismissLoading()
    }

    /**
     * Sends only the first downloaded picture through the SDK, with the same thumbnail, scene and
     * transaction setup as shareSingleImageWx.
     */
    private fun shareBitmapsWx() {
        if (bitmaps.isEmpty()) {
            showToast("数据错误，请重试")
            return
        }
        reportShare()
        copyToClipboard(shareItem!!.title.replace("<br>", "\n"), 2)
        val imageObject = WXImageObject(bitmaps[0])
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        val thumbBmp = Bitmap.createScaledBitmap(bitmaps[0], 150, 150, true)
        msg.thumbData = AppUtils.bitmapToBytes(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.message = msg
        if (shareScene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        req.transaction = AppUtils.appendTimestamp("img")
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
        }
        wxApi!!.sendReq(req)
        dismissLoading()
    }

    /**
     * textKind 1 picks the comment-copied toast; any other value picks the promotion-text toast.
     */
    private fun copyToClipboard(content: String, textKind: Int) {
        // activity!! means this may be called only while the fragment is attached.
        val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clipData)
        if (textKind == 1) {
            showToast("评论复制成功")
        } else {
            showToast("推广文案已复制")
        }
    }

    /**
     * params[0] picks the row, and params[1] is the picture the preview opens on. The row's whole
     * image list is passed as a Serializable extra.
     */
    private fun openPicPreview(params: Array<Int>) {
        val intent = Intent(context!!, ScanPicActivity::class.java)
        val item = (mRecyclerView.adapter as ShareCircleAdapter).items[params[0]] as ShareCircleBean.ListBean
        intent.putExtra("pics", item.images as Serializable)
        intent.putExtra("position", params[1])
        startActivity(intent)
    }

    private fun savePic(position: Int) {
        val item = (mRecyclerView.adapter as ShareCircleAdapter).items[position] as ShareCircleBean.ListBean
        // Nothing is saved here. The post's image list is posted on the RxBus under the "savePic"
        // tag, and whatever subscribes to that tag does the saving.
        RxBus.get().post("savePic", item.images)
    }

    private fun showShareDialog(position: Int) {
        // 检测是否登录
        if (AppUtils.checkLogin() && checkLogin()) {
            val listener = object : ResultCallback {
                override fun onResult(type: Int, result: Any) {
                    // The dialog's result type becomes the share target used by every later step.
                    // The row is then read from the adapter at the tapped position.
                    shareScene = type
                    shareItem = (mRecyclerView.adapter as ShareCircleAdapter).items[position] as ShareCircleBean.ListBean
                    if (shareItem != null) {
                        // Stored so reportShare can bump the share count of the right row.
                        shareItem!!.position = position
                    }
                    // shareType 1 waits for the taokouling reply before composing pictures. Other
                    // types start downloading pictures at once.
                    if (shareType == 1) {
                        requestTaokouling()
                    } else {
                        loadBitmaps()
                    }
                }
            }
            ShareDialog(
                context!!,
                com.dradarix.chaoquan.R.style.DialogStyle,
                listener
            ).show()
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // After a state restore the list restarts from page 0 and is requested again right away.
        pageNo = 0
        onUserVisible()
    }

    override fun getLayoutId(): Int {
        return com.dradarix.chaoquan.R.layout.fragment_head_line_item
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
