/*
 * Shows one product passed in through the launching intent and lets the user share it or open it
 * for purchase in the trade SDK. loadGood reads the product, then DescriptionLoader fetches the
 * description pages on an IO thread and turns them into either an HTML string or a list of image
 * URLs. The main-thread consumer replaces the adapter's data with the product followed by that
 * description. The share and buy actions, from the binding listener or from adapter result code 3,
 * first check login and otherwise open LoginActivity.
 */
package com.dradarix.chaoquan.ui.main.home.good

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcResultType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.GoodDetailBean
import com.dradarix.chaoquan.data.bean.HtmlBean
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.databinding.ActivityGoodDetailBinding
import unnamed.GoodDetailAdapter
import com.dradarix.chaoquan.ui.main.login.LoginActivity
import java.io.IOException
import unnamed.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BannerItem
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.google.gson.Gson
import org.jsoup.Jsoup
import io.reactivex.Observable
import unnamed.ResultCallback
import io.reactivex.schedulers.Schedulers

/**
 * 商品详情界面，API接口，SDK接口都在这个界面实现
 */
class GoodDetailActivity : BaseActivity() {
    /**
     * Adapter rows in display order: the product bean first, then an HtmlBean, then any image
     * URLs. It is cleared and rebuilt on each load result.
     */
    private var items = mutableListOf<Any>()

    private lateinit var goodBean: TaobaoGoodBean
    private lateinit var showParams: AlibcShowParams
    private lateinit var tradeExtras: HashMap<String, String>
    private lateinit var taokeParams: AlibcTaokeParams
    /**
     * Only assigned through setCallback. Reading it before that call throws, because it is
     * lateinit.
     */
    private lateinit var listener: BannerItem

    override fun getLayoutId(): Int {
        return R.layout.activity_good_detail
    }

    override fun onResume() {
        // Called before super.onResume(), so the flag is already off when the base class's resume
        // logic runs.
        setClipboardCheckEnabled(false)
        super.onResume()
    }

    override fun initViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        // loadGood runs before the adapter is created. Its result consumer is delivered on the
        // main thread through observeOn, so it runs only after initViews has returned and the
        // adapter exists.
        loadGood()
        setupRecyclerView()
        setupClickListener()
    }

    @SuppressLint("CheckResult")
    private fun loadGood() {
        val bundle = intent
        // A missing or null "good" extra ends the activity before any network request. Every later
        // use of goodBean depends on this assignment.
        if (bundle.getSerializableExtra("good") != null) {
            goodBean = bundle.getSerializableExtra("good") as TaobaoGoodBean
        } else {
            showToast("数据错误，请重试")
            finish()
            return
        }
        findViewById<TextView>(R.id.tvGetCoupon)
            .text = if (!goodBean.has_coupon) "立即购买" else "领券购买"
        // num_iid becomes the product id inside the description request. The work runs on
        // Schedulers.io and the result is handled on the main thread.
        Observable.just(goodBean.num_iid as Any)
            .map<Any>(DescriptionLoader())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<Any> {
                    override fun accept(o: Any) {
                        // A Collection result means DescriptionLoader returned image URLs. The
                        // HtmlBean then gets an empty string, and the URLs follow as separate
                        // rows.
                        if (o is Collection<*>) {
                            items.clear()
                            items.add(goodBean)
                            items.add(HtmlBean(""))
                            items.addAll(o as Collection<Any>)
                        } else {
                            items.clear()
                            items.add(goodBean)
                            items.add(HtmlBean(o as String))
                        }
                        (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GoodDetailAdapter)
                            .setData(items)
                    }
                },
                object : Consumer<Any> {
                    @Throws(Exception::class)
                    override fun accept(o: Any) {
                        handleError(o as Throwable)
                    }

                    // On any failure the list shows only the product row, so the detail header
                    // still appears without a description.
                    fun handleError(e: Throwable) {
                        Log.e("error", e.message ?: "")
                        items.clear()
                        items.add(goodBean)
                        (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GoodDetailAdapter)
                            .setData(items)
                    }
                })
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter =
            GoodDetailAdapter(mutableListOf<Any>(PageTipBean("", 0, 0)),
                this@GoodDetailActivity,
                object : ResultCallback {
                    override fun onResult(code: Int, data: Any) {
                        // Only result code 3 is handled. Every other code from the adapter is
                        // ignored.
                        if (code == 3) {
                            // && short-circuits, so ensureLoggedIn runs only when checkLogin
                            // returns true. Either check failing sends the user to LoginActivity.
                            if (AppUtils.checkLogin() && ensureLoggedIn()) {
                                openTaobaoTrade()
                            } else {
                                startActivity(Intent(this@GoodDetailActivity, LoginActivity::class.java))
                            }
                        }
                    }
                })
    }

    private fun setupClickListener() {
        (binding as ActivityGoodDetailBinding).listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // v!! throws if the binding ever invokes the listener with a null view.
                when (v!!.id) {
                    R.id.clShare -> if (AppUtils.checkLogin() && ensureLoggedIn()) {
                        shareGood()
                    } else {
                        startActivity(Intent(this@GoodDetailActivity, LoginActivity::class.java))
                    }
                    R.id.clGetCoupon -> if (AppUtils.checkLogin() && ensureLoggedIn()) {
                        openTaobaoTrade()
                    } else {
                        startActivity(Intent(this@GoodDetailActivity, LoginActivity::class.java))
                    }
                }
            }
        }
    }

    private fun shareGood() {
        // The is String test also rejects a null pict_url. An empty URL counts as not shareable.
        if (goodBean.pict_url is String && goodBean.pict_url != "") {
            val next = Intent(this, GoodShareActivity::class.java)
            next.putExtra("good", goodBean)
            startActivity(next)
        } else {
            showToast("该商品暂时不支持分享")
        }
    }

    private fun openTaobaoTrade() {
        // The progress indicator is timed, so it is not dismissed explicitly when the trade page
        // opens or fails.
        showTimedProgress("请稍候", 3)
        showParams = AlibcShowParams(OpenType.Native, false)
        tradeExtras = hashMapOf("isv_code" to "appisvcode", "alibaba" to "阿里巴巴")
        // The pid ends with the stored adzone id, and the same preference fills adzoneid. With no
        // stored value both use the empty default.
        val pid = "mm_YOUR_MEMBER_ID_YOUR_SITE_ID_" + AppUtils.getPreference("adzond_id", "")
        taokeParams = AlibcTaokeParams()
        taokeParams.adzoneid = AppUtils.getPreference("adzond_id", "")
        taokeParams.pid = pid
        taokeParams.subPid = pid
        taokeParams.extraParams = hashMapOf()
        taokeParams.extraParams["taokeAppkey"] = "YOUR_APP_KEY"
        // 打开电商组件
        val url =
            if (goodBean.coupon_share_url_new != "")
                goodBean.coupon_share_url_new
            else if (goodBean.coupon_share_url != "https:" && goodBean.coupon_share_url != "") goodBean.coupon_share_url else goodBean.url
        println(url)
        // Only an empty final URL is caught here. Any other value is passed to the SDK unchecked.
        if (url == "") {
            showToast("该商品暂时不能购买")
            return
        }
        AlibcTrade.show(this, AlibcPage(url),
            showParams, taokeParams, tradeExtras, object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    // Only an add-to-cart result produces a toast. A pay result currently does
                    // nothing.
                    if (tradeResult.resultType == AlibcResultType.TYPECART) {
                        showToast("加购成功")
                    } else if (tradeResult.resultType == AlibcResultType.TYPEPAY) {
                    }
                }

                override fun onFailure(code: Int, errMsg: String) {
                    showToast("电商SDK出错,错误码=" + code + " / 错误消息=" + errMsg)
                }
            })
    }

    override fun onDestroy() {
        // The trade SDK is torn down whenever this activity is destroyed.
        AlibcTradeSDK.destory()
        super.onDestroy()
    }

    /**
     * The listener is stored and notified immediately through onAttached, so calling this is also
     * the point of attachment.
     */
    fun setCallback(listener: BannerItem) {
        this.listener = listener
        this.listener.onAttached()
    }

    /**
     * RxJava mapper that takes the item id and returns either a String of HTML or an ArrayList of
     * image URLs. A network or parse failure propagates to the subscriber's error consumer.
     */
    internal class DescriptionLoader : Function<Any, Any> {
        @Throws(IOException::class)
        override fun apply(s: Any): Any {
            // The id s is concatenated into the JSON in the data parameter without escaping.
            val url = ("https://api.m.taobao.com/h5/mtop.taobao.detail.getdesc/6.0/?appKey=YOUR_APP_KEY" +
                    "&t=1526523633000&sign=YOUR_SIGN&api=mtop.taobao.detail.getdesc" +
                    "&v=6.0&type=jsonp&dataType=jsonp&timeout=20000&callback=mtopjsonp1&data={\"id\":\"" +
                    s + "\",\"type\":\"0\",\"f\":\"TB1EyGIXUD\"}")
            println(url)
            // Blocking request with a 10-second timeout. ignoreContentType lets Jsoup return a
            // body that is not HTML.
            val body = Jsoup.connect(url)
                .header("Accept", "*/*")
                .header("Accept-Encoding", "gzip, deflate")
                .header("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3")
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:48.0) Gecko/20100101 Firefox/48.0")
                .timeout(10000)
                .ignoreContentType(true).execute().body()

            // strip the JSONP callback wrapper
            val json = body.substring(11, body.length - 1)
            Log.e("error", json)
            // responseBean!! throws if Gson yields null, for example for an empty body. That error
            // reaches handleError.
            val responseBean = Gson().fromJson<GoodDetailBean>(json, GoodDetailBean::class.java)
            val builder = StringBuilder()
            val images = ArrayList<String>()
            for (item in responseBean!!.data.wdescContent.pages) {
                Log.e("error", item)
                var start = item.indexOf("//")
                // end only tests for a jpg, gif or png extension. The extracted text runs from the
                // first "//" to six characters before the end of the item, for example indices 10
                // to 24 of a 30-character item.
                var end = item.indexOf("jpg")
                if (end == -1) end = item.indexOf("gif")
                if (end == -1) end = item.indexOf("png")
                if (start != -1 && end != -1) {
                    // "http:" is prepended because the extracted text starts at "//".
                    builder.append("<img src=\"http:").append(item.substring(start, item.length - 6)).append("\"/>")
                    images.add("http:" + item.substring(start, item.length - 6))
                } else if (item.contains("<img>") && item.contains("</img>")) {
                    // When there is no "//" plus extension, the URL is taken from between the
                    // tags. start + 5 skips the five characters of "<img>".
                    start = item.indexOf("<img>")
                    end = item.indexOf("</img>")
                    builder.append("<img src=\"http:").append(item.substring(start + 5, end)).append("\"/>")
                    images.add("http:" + item.substring(start + 5, end))
                } else {
                    // Items matching neither pattern are appended as raw markup and add nothing to
                    // images.
                    builder.append(item)
                }
            }
            val htmlStr = builder.toString()
            print(htmlStr)
            // API 22 gets the image list instead of the HTML
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
                return builder.toString()
            }
            // The images list is built on every API level but returned only on API 22.
            return images
        }
    }
}
