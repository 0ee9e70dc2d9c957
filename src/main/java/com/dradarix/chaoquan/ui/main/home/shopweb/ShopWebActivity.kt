/*
 * Shows a shopping page from the "url" extra in a WebView and, on product detail pages, finds a
 * coupon and commission for the product shown. When a detail page finishes loading, the item id is
 * read from its URL, the page title is fetched on an IO thread with Jsoup, and that title becomes
 * the search words for a signed goods query sent through GoodsViewModel. The observer set up in
 * initListeners shows the good it receives and keeps it as selectedGood, which the share and buy
 * buttons then use. pageTitle, itemId and selectedGood hold the state of the current page; page
 * starts and back navigation reset them.
 */
package com.dradarix.chaoquan.ui.main.home.shopweb

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcResultType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.google.gson.Gson
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.ui.main.home.good.GoodShareActivity
import com.dradarix.chaoquan.ui.main.login.LoginActivity
import kotlinx.android.synthetic.main.activity_shop_web.*
import unnamed.AppUtils
import unnamed.GoodsViewModel
import unnamed.PageState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jsoup.Jsoup
import java.util.TreeMap

class ShopWebActivity : BaseActivity() {


    private lateinit var goodsViewModel: GoodsViewModel
    /**
     * Set only when a Content result carries a good, at the same moment clCouponResult is shown;
     * cleared when another detail page starts and on back.
     */
    private var selectedGood: TaobaoGoodBean? = null

    // 淘宝SDK参数
    private var showParams: AlibcShowParams? = null
    private var tradeParams: HashMap<String, String>? = null
    private var taokeParams: AlibcTaokeParams? = null
    /**
     * Title of the current detail page, cut at its first "-"; empty means unknown, and
     * searchCoupon does nothing while it is empty.
     */
    private var pageTitle = ""
    /**
     * Id of the item whose title lookup is in flight; while it is non-empty, onPageFinished starts
     * no further lookup.
     */
    private var itemId = ""
    /**
     * Set in onPageStarted; onPageFinished hides the bottom bar only for a page whose start URL
     * was not a detail URL.
     */
    private var isDetailPage = true



    override fun initViews() {
        setupClickListeners()
        setupWebView()
    }

    private fun setupClickListeners() {
        AppUtils.setStatusBarColor(this, R.color.black)
        ivBack.setOnClickListener {
            onBackPressed()
        }
        ivFinish.setOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("name")
        tvToolBarTitle.text = title



        // 搜索优惠券按钮
        tvFindCoupon.setOnClickListener {
            searchCoupon()
        }

        // 分享好友
        tvShareGood.setOnClickListener {
            // Both checks must pass before sharing; otherwise the login screen opens and nothing
            // is shared.
            if (AppUtils.checkLogin() && ensureLoggedIn()) {
                shareGood()
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }

        // 直接购买
        tvGetCoupon.setOnClickListener {
            if (AppUtils.checkLogin() && ensureLoggedIn()) {
                openTaobaoPage()
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }




    private fun setupWebView() {
        // The progress dialog stays up until onProgressChanged reports 100, which also makes the
        // WebView visible.
        showProgress("请稍候")

        //调用WebView的setWebChromeClient方法，并传入WebChromeClient对象
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    dismissProgress()
                    mWebView.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        mWebView.settings.javaScriptEnabled = true

        mWebView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (url?.contains("https://detail") == true) {
                    clBotContainer.visibility = View.VISIBLE
                    tvTopTipContainer.visibility = View.VISIBLE
                    tvFindCoupon.visibility = View.VISIBLE
                    tvFindCoupon.text = "一键找券查佣金"
                    clCouponResult.visibility = View.GONE
                    isDetailPage = true
                    // Another detail page needs its own lookup: the title, a pending item id and
                    // the good found belong to the page before.
                    pageTitle = ""
                    itemId = ""
                    selectedGood = null
                } else {
                    isDetailPage =  false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {

                Log.e("error",url)
                if (url?.contains("https://detail") == true) {
                    // A detail page is looked up only while no item id is pending and no title is
                    // known. fetchTitle clears itemId when it ends; onBackPressed and the start of
                    // another detail page clear both.
                    if (itemId == "" && pageTitle == "") {
                        clBotContainer.visibility = View.VISIBLE
                        tvTopTipContainer.visibility = View.VISIBLE
                        tvFindCoupon.visibility = View.VISIBLE
                        clCouponResult.visibility = View.GONE

                        // The decoded query is split on "&", and a parameter counts only by its
                        // whole name: "id=123" and "item_id=123" give "123", "spm_id=7" is passed
                        // over.
                        for (i in AppUtils.decodeUrl(url).split("&")) {
                            val parameter = i.substringAfter("?")
                            if (parameter.startsWith("id=")) {
                                itemId = parameter.substring(3)
                                pageTitle = ""
                                break
                            }
                            if (parameter.startsWith("item_id=")) {
                                itemId = parameter.substring(8)
                                pageTitle = ""
                                break
                            }
                        }
                        if (itemId != "")
                            // The title is always fetched from a fixed detail URL built from the
                            // id, whatever host the WebView page was on.
                            fetchTitle("https://detail.tmall.com/item.htm?id=" + itemId)
                    }
                } else if(isDetailPage == false) {
                    clBotContainer.visibility = View.GONE
                    tvTopTipContainer.visibility = View.GONE
                }
                super.onPageFinished(view, url)
            }
        }
        mWebView.loadUrl(intent.getStringExtra("url"))
    }

    @SuppressLint("CheckResult")
    private fun fetchTitle(url: String) {
        Log.e("error",url)
        // If a title is already known, nothing is fetched and itemId stays as it is.
        if (pageTitle == "") {
            // The lookup belongs to this item id; a result that arrives after back or another
            // page has changed it is dropped.
            val lookedUpId = itemId
            // The blocking Jsoup request runs inside map on the IO scheduler; the result is
            // delivered on the main thread, so fields and views are changed only there.
            Observable.just(url).map {
                var foundTitle = ""
                Jsoup.connect(url)
                    .header("Accept", "*/*")
                    .header("Accept-Encoding", "gzip, deflate")
                    .header("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3")
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:48.0) Gecko/20100101 Firefox/48.0")
                    .timeout(10000)
                    .ignoreContentType(true)
                    .get()
                    .head().select("title").forEach {
                        Log.e("error",it.outerHtml())
                        var title = it.text()
                        // Only the part before the first "-" is kept: "Shoe A-Some Shop" becomes
                        // "Shoe A". If head has several title elements, the last one wins.
                        if (title.contains("-")) {
                            title = title.substring(0, title.indexOf("-"))
                        }
                        foundTitle = title
                    }
                // An empty string means no title was found; the subscriber then leaves pageTitle
                // empty, so searchCoupon stays inactive.
                foundTitle
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both outcomes clear itemId so a new detail page can start a lookup.
                    // pageTitle is set here, on the main thread, and stays set until onBackPressed
                    // or another detail page clears it.
                    if (itemId != lookedUpId) return@subscribe
                    itemId = ""
                    if (it != "") {
                        pageTitle = it
                        tvToolBarTitle.text = pageTitle
                    }
                }, {
                    // On failure itemId is cleared only if it still belongs to this lookup;
                    // pageTitle is left unchanged.
                    if (itemId == lookedUpId) itemId = ""
                    Log.e("error",it.message)
                })
        }
    }





    private fun searchCoupon() {
        // Searches only while no good has been found and a title is known; in every other case the
        // click does nothing.
        if (selectedGood == null && pageTitle != "") {
            val params: HashMap<String, String> = HashMap()
            params["pageNo"] = "1"
            // The ad zone id is read from the "adzond_id" preference, and a fixed value is used
            // when that preference is empty.
            params["adzoneid"] = if (AppUtils.getPreference(
                    "adzond_id",
                    ""
                ) == ""
            ) "YOUR_ADZONE_ID" else AppUtils.getPreference("adzond_id", "")
            params["words"] = pageTitle  //用页面标题搜
            params["iscoupon"] = "0"
            // Timestamp in seconds since the epoch.
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            // The signature is computed before "param" is added, so it covers the same six entries
            // that are serialized below.
            params["sign"] = AppUtils.sign(params)//获取签名

            // TreeMap sorts the keys ascending and descendingMap reverses them, so the JSON lists
            // words, timestamp, sign, pageNo, iscoupon, adzoneid in that order.
            val sortParams = TreeMap(params).descendingMap()
            val paramsJson = Gson().toJson(sortParams)
            params["param"] = paramsJson!!
            // The result is not returned here; it arrives through the observer registered in
            // initListeners.
            goodsViewModel.fetchOptionalGoodsB(params, true)
            return
        }
    }

    override fun initListeners() {
        // The isInitialized and hasObservers checks make repeated calls create one view model and
        // attach one observer.
        if (!::goodsViewModel.isInitialized) {
            goodsViewModel = ViewModelProviders.of(this).get(GoodsViewModel::class.java)
        }
        if (!goodsViewModel.getOptionalGoodsB()!!.hasObservers()) {
            goodsViewModel.getOptionalGoodsB()!!.observe(this, Observer {
                // A null value ends any progress dialog and shows an error toast without touching
                // the page state.
                if (it == null) {
                    dismissProgress()
                    showToast("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageState.Loading -> {
                        showProgress("正在查询")
                    }
                    PageState.Error -> {
                        dismissProgress()
                        // Each final state (Error, Empty, Content) calls fetchOptionalGoodsB again
                        // with an empty map and false; Loading does not.
                        goodsViewModel.fetchOptionalGoodsB(HashMap(), false)
                        // Only an error whose message equals this exact text changes the button
                        // text; any other message is just printed.
                        if (it.error!!.message == "调用出错，请重新尝试") {
                            tvFindCoupon.text = "该商品未参与推广，请换个试试"
                        } else {
                            System.out.print(it?.error?.message)
                        }
                    }
                    PageState.Empty -> {
                        dismissProgress()
                        goodsViewModel.fetchOptionalGoodsB(HashMap(), false)
                        System.out.println("暂无更多商品")
                    }
                    PageState.Content -> {
                        dismissProgress()
                        goodsViewModel.fetchOptionalGoodsB(HashMap(), false)

                        val item = it.data?.data?.couponGood
                        // Without a good, selectedGood stays null and clCouponResult stays hidden,
                        // so the share and buy buttons remain out of reach.
                        if (item != null) {
                            tvFindCoupon.visibility = View.GONE
                            clCouponResult.visibility = View.VISIBLE
                            selectedGood = item
                            tvShareGood.text = "分享赚¥ " + item.commission_money
                            if (item.has_coupon) {
                                tvGetCoupon.text = "领" + item.coupon_price + "元券"
                            } else {
                                tvGetCoupon.text = "立即购买"
                            }
                        } else {
                            tvFindCoupon.text = "该商品未参与推广，请换个试试"
                        }
                    }
                }
            })
        }
    }

    private fun shareGood() {
        val good = selectedGood!!
        // Sharing needs a non-empty String picture URL; otherwise only a toast is shown.
        if (good.pict_url !is String || good.pict_url == "") {
            showToast("该商品暂时不支持分享")
            return
        }
        val intent = Intent(
            this,
            GoodShareActivity::class.java
        )
        intent.putExtra("good", good)
        startActivity(intent)
    }

    private fun openTaobaoPage() {
        // The progress shown here is timed with the value 3 rather than dismissed by a callback.
        showTimedProgress("请稍候", 3)
        showParams = AlibcShowParams(OpenType.Native, false)
        tradeParams = HashMap()
        (tradeParams as HashMap<String, String>)["isv_code"] = "appisvcode"
        (tradeParams as HashMap<String, String>)["alibaba"] = "阿里巴巴"

        // The pid is a fixed prefix followed by the stored ad zone id; the same value is used for
        // both pid and subPid.
        val pid = "mm_YOUR_MEMBER_ID_YOUR_APP_KEY_" + AppUtils.getPreference("adzond_id", "")
        taokeParams = AlibcTaokeParams()
        taokeParams!!.adzoneid = AppUtils.getPreference("adzond_id", "")
        taokeParams!!.pid = pid
        taokeParams!!.subPid = pid
        val extraParams = HashMap<String, String>()
        extraParams["taokeAppkey"] = "YOUR_APP_KEY"
        taokeParams!!.extraParams = extraParams


        // 可以使用优惠券链接时用优惠券链接，否则用商品链接
        val url =
            if (selectedGood!!.coupon_share_url != "https:" && selectedGood!!.coupon_share_url != "") selectedGood!!.coupon_share_url else selectedGood!!.url
        val alibcLinkPage = AlibcPage(url)
        AlibcTrade.show(
            this,
            alibcLinkPage,
            showParams,
            taokeParams,
            tradeParams,
            object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    // Only an add-to-cart result shows a toast.
                    if (tradeResult.resultType == AlibcResultType.TYPECART) {
                        showToast("加购成功")
                    } else if (tradeResult.resultType === AlibcResultType.TYPEPAY) {
                        // 支付结果不做处理
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    // Shows the SDK's error code and message together in one toast.
                    showToast("电商SDK出错,错误码=" + code + " / 错误消息=" + msg)
                }
            })

    }



    override fun onBackPressed() {
        // Going back through WebView history resets the page state, restores the title from the
        // "name" extra and hides the bottom bar and tip, so the next detail page that finishes
        // loading starts a new lookup. With no history, the activity finishes.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            pageTitle = ""
            itemId = ""
            selectedGood = null
            tvToolBarTitle.text = intent.getStringExtra("name")
            clBotContainer.visibility = View.GONE
            tvTopTipContainer.visibility = View.GONE
        } else {
            finish()
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_shop_web
}
