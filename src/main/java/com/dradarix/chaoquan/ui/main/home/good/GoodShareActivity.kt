/*
 * Shows one product passed in as the "good" extra, asks GoodsViewModel for a converted Taobao
 * command, and then renders and saves a share picture that embeds that command. The state that the
 * callbacks share is held in fields: taokouling is filled by the view model observer, and picFile
 * is filled after the picture is captured off the main thread. Sharing works only once picFile
 * exists. It uses a WeChat-targeted SEND_MULTIPLE intent when grid images are selected, and
 * otherwise sends the picture alone through the WeChat SDK. Every share path first copies the
 * share text to the clipboard.
 */
package com.dradarix.chaoquan.ui.main.home.good

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.ImageShareBean
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.databinding.ActivityGoodShareBinding
import unnamed.ShareImageAdapter
import com.dradarix.chaoquan.ui.view.GoodSharePicView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import kotlinx.android.synthetic.main.activity_good_share.*
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.google.gson.Gson
import unnamed.GoodsViewModel
import unnamed.PageState
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import unnamed.ShareDialog
import unnamed.ResultCallback
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import androidx.lifecycle.ViewModelProviders

class GoodShareActivity : BaseActivity() {

    /**
     * Created on the first initListeners call and reused after that, so the observer check in
     * initListeners sees the same LiveData.
     */
    private var goodsViewModel: GoodsViewModel? = null

    /**
     * Caches URIs by file name. "shareImg0.jpg" is the generated picture, and "shareImgN.jpg" is
     * the grid item at position N-1. Once a name is cached, that image is not saved again on later
     * shares.
     */
    private val imageUris = HashMap<String, Uri>()
    /**
     * Built in generateSharePic and handed to GoodSharePicView, so it is drawn into the saved
     * picture.
     */
    private var shareText: String = ""
    /**
     * Stays empty until a Content result carries a non-empty model. copyShareText embeds it as is,
     * so copying earlier gives text with a blank command.
     */
    private var taokouling: String = ""//转链后的淘口令
    private lateinit var goodBean: TaobaoGoodBean
    /**
     * Assigned on an io thread in generateSharePic. While it is null, both share paths only show
     * an error toast.
     */
    private var picFile: File? = null
    /**
     * Created on the first SDK share and reused by later shares.
     */
    private var wxApi: IWXAPI? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_good_share
    }


    override fun onResume() {
        // The base check is turned off before super.onResume runs, since this screen writes its
        // own share text to the clipboard.
        setClipboardCheckEnabled(false)
        super.onResume()
    }

    override fun initViews() {
        // Without the extra, the activity finishes and returns before goodBean is assigned.
        // Touching goodBean after that would throw, which is why initListeners checks isFinishing.
        if (intent.getSerializableExtra("good") != null) {
            goodBean = intent.getSerializableExtra("good") as TaobaoGoodBean
        } else {
            showToast("数据错误，请退出重试")
            finish()
            return
        }
        setupToolbar()
        bindGoodInfo()
        setupImageList()
        setupClickListeners()
    }

    private fun setupToolbar() {
        (binding as ActivityGoodShareBinding).setPageTip(PageTipBean("", 0, 0))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "商品分享"
    }

    private fun bindGoodInfo() {
        // "#0.00" always gives two decimals and at least one integer digit: 12.5 becomes "12.50"
        // and 0.3 becomes "0.30".
        val df = DecimalFormat("#0.00")
        findViewById<TextView>(R.id.tvGoodName).text = goodBean.title
        findViewById<TextView>(R.id.tvGoodOriginalPrice).text =
            "%s元".format(df.format(goodBean.original_price.toDouble()))
        findViewById<TextView>(R.id.tvGoodCouponPriceTitle).text =
            if (goodBean.has_coupon) "券后：" else "优惠："
        findViewById<TextView>(R.id.tvGoodCouponPrice).text =
            "%s元".format(df.format(goodBean.final_price.toDouble()))
        findViewById<TextView>(R.id.tvDownloadAppTip).text =
            "下载APP：补贴%s元".format(df.format(goodBean.commission_money.toDouble()))
    }

    private fun setupImageList() {
        val list = mutableListOf<ImageShareBean>()
        // Uses the product's image list when it has one. Otherwise it falls back to pict_url, but
        // only when that is a String. Any other type leaves the grid empty.
        if (goodBean.images.isNotEmpty()) {
            list.addAll(goodBean.images.map { ImageShareBean(it) })
        } else {
            val imageResource = goodBean.pict_url
            list.addAll(
                when (imageResource) {
                    is String -> {
                        listOf(ImageShareBean(image = imageResource))
                    }
                    else -> emptyList()
                }
            )
        }
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.adapter = ShareImageAdapter(list, object : ResultCallback {
            override fun onResult(code: Int, data: Any) {
                // Code 0 from the adapter carries the tapped grid position as an Int.
                if (code == 0) {
                    openPreview(data as Int)
                }
            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * When picFile exists it sits at index 0 and the grid images follow it, so position + 1 points
     * at the tapped image. The ivSharePic tap passes -1, which gives 0, the generated picture.
     */
    private fun openPreview(position: Int) {
        val intent = Intent(this@GoodShareActivity, ScanPicActivity::class.java)
        val pics = mutableListOf<Any>()
        picFile?.let { pics.add(it) }
        (mRecyclerView.adapter as ShareImageAdapter).images.forEach {
            // Each image is asserted non-null, so a grid item without an image throws here.
            pics.add((it as ImageShareBean).image!!)
        }
        intent.putExtra("pics", pics as Serializable)
        intent.putExtra("position", position + 1)
        startActivity(intent)
    }

    private fun setupClickListeners() {
        (binding as ActivityGoodShareBinding).setListener(View.OnClickListener {
            when (it.id) {
                R.id.ivSharePic -> {
                    openPreview(-1)
                }
                R.id.tvCopyTaobaoLink -> {
                    copyShareText()
                }
                R.id.tvShareGoodPic -> {
                    // The dialog's code picks the WeChat target, and the selection count picks the
                    // route. Any selected image uses the multi-image intent, no selection sends
                    // only the generated picture through the SDK, and a negative count only shows
                    // a toast.
                    ShareDialog(
                        this@GoodShareActivity,
                        R.style.DialogStyle,
                        object : ResultCallback {
                            override fun onResult(code: Int, data: Any) {
                                if ((mRecyclerView.adapter as ShareImageAdapter).selectedCount > 0) {
                                    shareToWeChat(code)
                                } else if ((mRecyclerView.adapter as ShareImageAdapter).selectedCount == 0) {
                                    shareWeChatImage(code)
                                } else {
                                    showToast("请选择要分享的图片")
                                }
                            }
                        }).show()
                }
            }
        })
    }

    private fun shareToWeChat(code: Int) {
        if (picFile != null) {
            showProgress("请稍候")
            val intent = Intent()
            val comp: ComponentName
            // Code 0 opens WeChat's chat share screen, and any other code opens the Moments
            // screen.
            comp = if (code == 0) {
                ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI"
                )
            } else {
                //微信分享到朋友圈
                ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                )
            }
            intent.component = comp
            intent.action = "android.intent.action.SEND_MULTIPLE"
            intent.type = "image/*"
            // Copies the text before the chooser opens, so the user can paste it as a caption in
            // WeChat.
            copyShareText()
            val uris = ArrayList<Uri>()

            //生成的分享图片
            if (imageUris["shareImg0.jpg"] == null) {
                imageUris["shareImg0.jpg"] = Uri.fromFile(picFile)
            }
            uris.add(imageUris["shareImg0.jpg"]!!)

            //添加选中的网络图片到分享图片
            // index follows the grid position, so each picture keeps its own file and cached URI
            // whatever else is selected.
            var index = 1
            (mRecyclerView.adapter as ShareImageAdapter).images.forEach {
                // An item is included only if it is selected, its image is a URL string and its
                // bitmap is already present. With items [A selected, B not, C selected], the list
                // becomes shareImg0, shareImg1 (A) and shareImg3 (C).
                if ((it as ImageShareBean).select && it.image is String && it.bitmap != null) {//网络图片
                    if (imageUris["shareImg$index.jpg"] == null) {
                        imageUris["shareImg$index.jpg"] = Uri.fromFile(
                            AppUtils.saveBitmap(
                                it.bitmap!!,
                                "shareImg$index.jpg",
                                false
                            )
                        )
                    }
                    uris.add(imageUris["shareImg$index.jpg"]!!)
                }
                index++
            }
            // Saving runs synchronously on this thread, so the progress is shown and dismissed
            // within this one call.
            dismissProgress()
            if (uris.isEmpty()) {
                showToast("请选择要分享的图片")
                return
            }

            // All URIs go into a single EXTRA_STREAM list, which matches the SEND_MULTIPLE action.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            startActivity(Intent.createChooser(intent, "商品分享"))
        } else {
            showToast("数据错误，请退出重试")
        }
    }

    private fun shareWeChatImage(code: Int) {
        if (picFile == null) {
            showToast("数据错误，请退出重试")
            return
        }
        //分享到微信
        copyShareText()
        // Decodes the saved picture at full size for the message. The 150x150 scaled copy becomes
        // the thumbnail bytes.
        val bitmap = BitmapFactory.decodeFile(picFile!!.absolutePath)
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        msg.thumbData = AppUtils.bitmapToBytes(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.message = msg
        // In this method code 1 means Moments and any other code means a chat. Note that
        // shareToWeChat keys on code 0 instead.
        req.scene = if (code == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // Each request gets its own timestamped transaction tag beginning with "img".
        req.transaction = AppUtils.appendTimestamp("img")
        if (wxApi == null) {
            // The SDK client is created once and reused by later shares.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        }
        wxApi!!.sendReq(req)
    }

    private fun copyShareText() {
        val df = DecimalFormat("#0.00")
        //获取剪贴板管理器
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val strShare = String.format(
            "【%s】\n%s\n%s\n%s",
            goodBean.title,
            "【在售价】" + df.format(goodBean.original_price.toDouble()) + "元",
            "【券后价】" + goodBean.final_price + "元",
            "--------------------\n复制这条消息\n"+taokouling+",打开【手机淘宝】查看详情"
        )
        val mClipData = ClipData.newPlainText("Label", strShare)
        // 将ClipData内容放到系统剪贴板里。
        cm.primaryClip = mClipData
        showToast("分享文字已复制")
    }

    override fun initListeners() {
        // initViews closed the screen for want of a good: there is nothing to convert.
        if (isFinishing) return
        if (goodsViewModel == null) {
            // A ViewModel survives recreation, so a stored command result can be delivered again
            // to the new observer.
            goodsViewModel = ViewModelProviders.of(this)[GoodsViewModel::class.java]
        }
        //淘口令转链
        if (!goodsViewModel!!.getTaokouling()!!.hasObservers()) {
            goodsViewModel!!.getTaokouling()!!.observe(this, Observer { bean ->
                if (bean == null)
                    (binding as ActivityGoodShareBinding).setPageTip(buildPageTip("数据出错啦"))
                else {
                    when (bean.status) {
                        PageState.Content -> {
                            // All three states make this same call with an empty map and false
                            // before handling the result.
                            goodsViewModel!!.fetchTaokouling(HashMap<String, String>(), false)
                            // Both nested data levels are asserted non-null for a Content result.
                            bean.data!!.data!!.let {
                                // An empty model counts as a failure. Only a non-empty command is
                                // stored and starts the picture generation.
                                if (it.list.data.model != "") {
                                    taokouling = it.list.data.model
                                    findViewById<TextView>(R.id.tvShareText).text = String.format(
                                        "复制这条消息\n" +
                                                taokouling + ",打开【手机淘宝】即可查看"
                                    )
                                    //生成分享图片
                                    generateSharePic()
                                } else {
                                    (binding as ActivityGoodShareBinding).setPageTip(buildPageTip("淘口令获取失败，请退出重试"))
                                }
                            }
                        }
                        PageState.Error -> {
                            goodsViewModel!!.fetchTaokouling(HashMap<String, String>(), false)
                            (binding as ActivityGoodShareBinding).setPageTip(buildPageTip(bean.error!!.message))
                        }
                        PageState.Empty -> {
                            goodsViewModel!!.fetchTaokouling(HashMap<String, String>(), false)
                            (binding as ActivityGoodShareBinding).setPageTip(buildPageTip("数据出错啦"))
                        }
                    }
                }
            })
        }
        // Sends the request whether or not the observer was just attached, so the result always
        // comes back through that one observer.
        requestTaokouling()
    }

    private fun requestTaokouling() {
        val params = HashMap<String, String>()
        goodBean.let {
            // Any "@" is removed from the title before it is sent.
            params["text"] = it.title.replace("@", "")
            // URL priority: coupon_share_url_new if it is non-empty, then coupon_share_url unless
            // it is empty or just "https:", then url.
            params["url"] = if (it.coupon_share_url_new != "") {
                it.coupon_share_url_new
            } else {
                if (it.coupon_share_url != "https:" && it.coupon_share_url != "") {
                    it.coupon_share_url
                } else {
                    it.url
                }
            }
            if (params["url"] == "") {
                showToast("该商品暂时不能分享")
                finish()
            }
            // pict_url is cast to String here, so a non-String value throws.
            params["logo"] = it.pict_url as String
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            // The signature covers text, url, logo and timestamp, because it is computed before
            // "param" and "sign" are added to the map.
            params["sign"] = AppUtils.sign(params)
            // TreeMap sorts the keys, and descendingMap reverses the order. Gson writes them in
            // that order: url, timestamp, text, sign, logo.
            val jsonParam = Gson().toJson(TreeMap(params).descendingMap())
            params["param"] = jsonParam
        }
        // The result comes back through the observer set up in initListeners.
        goodsViewModel?.fetchTaokouling(params, true)
    }

    @SuppressLint("CheckResult")
    private fun generateSharePic() {
        goodBean.let { good ->

            shareText = "【在售价】￥${good.original_price}" +
                    "\n【抢购价】￥${good.final_price}" +
                    "\n-----------------" +
                    "\n复制这条信息，(" + taokouling + ")，打开【手机淘宝】即可抢购"

            // The view is built from shareText, so taokouling must already be set, and it is when
            // this runs from the Content branch.
            val picView = GoodSharePicView(shareText, good, this)
            // Glide downloads the product picture to a File, and that file is given to the view
            // before it is captured.
            Glide.with(this).download(good.pict_url).into(object : SimpleTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    picView.setImage(resource)
                    // The just("") source only carries the work onto the io scheduler. The map
                    // captures the view, saves it as shareImg0.jpg and assigns picFile.
                    Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        .map {
                            picFile = AppUtils.saveBitmap(
                                picView.captureBitmap(),
                                "shareImg0.jpg", false
                            )
                        }
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Memory and disk caching are skipped because the picture is
                                // always saved under the same file name, and a cached copy could
                                // show an older render.
                                Glide.with(this@GoodShareActivity).asDrawable()
                                    .apply(RequestOptions().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .load(picFile)
                                    .into(findViewById<ImageView>(R.id.ivSharePic))
                                (binding as ActivityGoodShareBinding).setPageTip(PageTipBean("", 0, 2))
                            },
                            {
                                // On failure picFile keeps its previous value, and the tip tells
                                // the user to leave and retry.
                                println(it.message)
                                (binding as ActivityGoodShareBinding).setPageTip(buildPageTip("分享图片生成失败，请退出重试"))
                            })
                }
            })
        }
    }
}
