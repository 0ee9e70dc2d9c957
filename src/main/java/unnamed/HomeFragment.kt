/*
 * Runs a home screen that chains signed requests through GoodsViewModel and shows the results in
 * one RecyclerView with pull-to-refresh and auto load-more. The flow is: onUserVisible, then
 * rebate data (on first load or when nothing is cached), then home page sections, then paged
 * goods. Each step's observer starts the next one, and goods results also start a version check.
 * pageNo, isRefresh and isFirstLoad are shared by the request builders, the observers and the
 * refresh callbacks. Together they decide which refresh indicator finishes and whether a message
 * fills the list or appears as a toast. Scrolling fades in the toolbar over a distance based on
 * screen width, and list item clicks are sent to other screens by a numeric type code.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcPage
import com.alibaba.baichuan.trade.biz.context.AlibcResultType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.EarnDataBean
import com.dradarix.chaoquan.data.bean.HomeNewPageBean
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.ui.main.home.charge.ChargeActivity
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity
import com.dradarix.chaoquan.ui.main.home.group.GroupGoodActivity
import com.dradarix.chaoquan.ui.main.home.report.ReportActivity
import com.dradarix.chaoquan.ui.main.home.search.SearchActivity
import com.dradarix.chaoquan.ui.main.home.shopweb.ShopWebActivity
import com.dradarix.chaoquan.ui.main.me.invite.ShareInvitePicActivity
import kotlinx.android.synthetic.main.fragment_home.*

import java.util.HashMap
import java.util.TreeMap
import kotlin.math.abs

class HomeFragment : BaseFragment() {

    private var headerListener: BannerItem? = null
    private var footerListener: BannerItem? = null
    /**
     * Created lazily in fetchData. Every request method dereferences it with !!, so fetchData must
     * run before onUserVisible or any refresh callback fires.
     */
    private var viewModel: GoodsViewModel? = null
    private var alibcShowParams: AlibcShowParams? = null
    /**
     * Rebuilt on every showTaobaoPage call and passed to AlibcTrade.show together with
     * alibcShowParams and taokeParams.
     */
    private var basicParams: HashMap<String, String>? = null
    private var taokeParams: AlibcTaokeParams? = null

    /**
     * Filled only from the first home page result after creation or restore; later home page
     * results leave both lists unchanged.
     */
    private val bannerTopData: MutableList<HomeNewPageBean.PictureBean> = ArrayList()
    private val bannerBotData: MutableList<HomeNewPageBean.PictureBean> = ArrayList()

    /**
     * The goods page to request next. It resets to 1 on refresh and on each home page result, and
     * increases only after a non-empty page arrives. It also decides whether errors show inside
     * the list or as a toast.
     */
    private var pageNo = 1
    private var isFirstLoad = true
    /**
     * True for pull-to-refresh and the initial chain, false for load-more. When pageNo is 1, it
     * picks finishRefreshing over finishLoadmore.
     */
    private var isRefresh = true

    /**
     * Taken from part40 of the home page result and sent with every goods page request.
     */
    private var favoriteId = ""

    /**
     * While true, each goods list result asks for the app version again.
     */
    private var needsFetch = true

    override fun getLayoutId(): Int =
        R.layout.fragment_home

    fun getFooterListener(): BannerItem? = footerListener

    override fun initView() {
        setupViews()
        initRefresh()
        initListener()
    }

    override fun onUserVisible() {
        // Earn data comes first because its successful result calls requestHomePage through
        // saveEarnData. Once earn data is cached and the first load has finished, the chain starts
        // directly at the home page.
        if (EarnDataHolder.earnData == null || isFirstLoad) {
            requestRebateData()
        } else
            requestHomePage()
    }

    /**
     * Resets paging and scroll state so the restored fragment reloads from scratch. With
     * isFirstLoad set to true, the onUserVisible call at the end always goes through
     * requestRebateData.
     */
    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)

        pageNo = 1
        isFirstLoad = true

        //设置快捷搜索的高度
        val screenWidth = AppUtils.getScreenMetrics(context!!).widthPixels.toDouble()
        animMetrics = screenWidth * 0.912

        // Cleared so that the next scroll state change captures whatever view sits at adapter
        // position 0 again.
        firstItemView = null

        onUserVisible()
    }

    private fun setupViews() {
        //设置快捷搜索的高度
        val screenWidth = AppUtils.getScreenMetrics(context!!).widthPixels.toDouble()
        // The fade distance is 0.912 of the screen width in pixels. For example, a 1080 px wide
        // screen gives 984.96 px of scroll before the toolbar is fully opaque.
        animMetrics = screenWidth * 0.912

        //商品列表
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with one PageTipBean at index 0. showPageTip later edits this bean in
        // place to show loading or error messages before any content arrives.
        mRecyclerView.adapter =
            HomeNewAdapter(
                this,
                mutableListOf(PageTipBean("", 0, 0)),
                object : ResultCallback {
                    override fun onResult(type: Int, item: Any) {
                        // Codes 1 and 4–6 carry a PictureBean, 2 and 3 carry a TaobaoGoodBean, and
                        // 7 carries a GoodsLibraryBean. A mismatched item throws
                        // ClassCastException at the cast.
                        when (type) {
                            1 -> {
                                //点击广告区轮播图片
                                val newBannerBean = item as HomeNewPageBean.PictureBean
                                // Each matched banner name returns early. Names not listed fall
                                // through to the generic link handling below.
                                when (newBannerBean.bannername) {
                                    "淘宝" -> {
                                        val intent = Intent(this@HomeFragment.context, GroupGoodActivity::class.java)
                                        intent.putExtra("name", newBannerBean.bannername)
                                        intent.putExtra("groupId", newBannerBean.favoriteid)
                                        startActivity(intent)
                                        return
                                    }
                                    "拼多多" -> {
                                        showToast("正在开发中")
                                        return
                                    }
                                    "京东" -> {
                                        showToast("正在开发中")
                                        return
                                    }
                                    "本地生活" -> {
                                        showToast("正在开发中")
                                        return
                                    }
                                    "飞猪" -> {
                                        // This banner opens its link through the AlibcTrade page
                                        // instead of the in-app web screen.
                                        showTaobaoPage(newBannerBean.link)
                                        return
                                    }
                                    "手机充值" -> {
                                        startActivity(Intent(context, ChargeActivity::class.java))
                                        return
                                    }
                                }
                                // Banners with an empty link do nothing when clicked.
                                if (newBannerBean.link != "") {
                                    val intent = Intent(this@HomeFragment.context, ShopWebActivity::class.java)
                                    intent.putExtra("url", newBannerBean.link)
                                    intent.putExtra("name", newBannerBean.bannername)
                                    startActivity(intent)
                                }
                            }
                            2 -> {
                                //点击商品
                                val good = item as TaobaoGoodBean
                                val intent = Intent(this@HomeFragment.context, GoodDetailActivity::class.java)
                                intent.putExtra("good", good)
                                startActivity(intent)
                            }
                            // Handled exactly like code 2: the good is passed as the "good" extra
                            // to the detail screen.
                            3 -> {
                                //点击商品
                                val good = item as TaobaoGoodBean
                                val intent = Intent(this@HomeFragment.context, GoodDetailActivity::class.java)
                                intent.putExtra("good", good)
                                startActivity(intent)
                            }
                            4 -> {
                                val newBannerBean = item as HomeNewPageBean.PictureBean
                                val intent = Intent(this@HomeFragment.context, GroupGoodActivity::class.java)
                                intent.putExtra("groupId", newBannerBean.favoriteid)
                                intent.putExtra("name", newBannerBean.bannername)
                                startActivity(intent)
                            }
                            5 -> {
                                val newBannerBean = item as HomeNewPageBean.PictureBean
                                // A favoriteid of "0" means there is no goods group, so the report
                                // screen opens instead and receives the banner link as its "pic"
                                // extra.
                                if (newBannerBean.favoriteid != "0") {
                                    val intent = Intent(this@HomeFragment.context, GroupGoodActivity::class.java)
                                    intent.putExtra("groupId", newBannerBean.favoriteid)
                                    intent.putExtra("name", newBannerBean.bannername)
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(this@HomeFragment.context, ReportActivity::class.java)
                                    intent.putExtra("title", newBannerBean.bannername)
                                    intent.putExtra("pic", newBannerBean.link)
                                    startActivity(intent)
                                }
                            }
                            6 -> {
                                val newBannerBean = item as HomeNewPageBean.PictureBean

                                if (newBannerBean.favoriteid != "0") {
                                    val intent = Intent(this@HomeFragment.context, GroupGoodActivity::class.java)
                                    intent.putExtra("groupId", newBannerBean.favoriteid)
                                    intent.putExtra("name", newBannerBean.bannername)
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(this@HomeFragment.context, ReportActivity::class.java)
                                    intent.putExtra("title", newBannerBean.bannername)
                                    intent.putExtra("pic", newBannerBean.link)
                                    startActivity(intent)
                                }
                            }
                            7 -> {
                                val newBannerBean = item as HomeNewPageBean.GoodsLibraryBean
                                val intent = Intent(this@HomeFragment.context, GroupGoodActivity::class.java)
                                intent.putExtra("groupId", newBannerBean.favoriteid)
                                intent.putExtra("name", newBannerBean.bannername)
                                startActivity(intent)
                            }
                        }
                    }
                })
        //推荐商品滑动监听，改变头部背景色
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //拿到当前顶部位置
                if (firstItemView == null) {
                    // Position 0 is captured once. Its top coordinate becomes more negative as the
                    // list scrolls up, and onScrolled uses that as the fade offset.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    firstItemView = layoutManager.findViewByPosition(0)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Until the first scroll state change has captured a view, scrolling leaves the
                // toolbar unchanged.
                if (firstItemView != null) {
                    updateToolbarFade(Math.abs(firstItemView!!.top))
                }
            }
        })
    }

    private var firstItemView: View? = null

    private var animMetrics = 0.0//header高度等参数
    /**
     * Maps the scroll offset to three states: 0 gives a transparent toolbar with a white search
     * bar; an offset of at least animMetrics gives an opaque toolbar; anything between blends
     * linearly.
     */
    private fun updateToolbarFade(offset: Int) {
        if (offset == 0) {

            mToolBarContainerBgView?.apply {
                alpha = 0f
            }

            // 给清空搜索栏色
            clSearchBar?.run {
                setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.half_white))
            }

            tvSearch?.run {
                setTextColor(ContextCompat.getColor(context!!, R.color.white))
            }

            ivSearch?.run {
                setImageDrawable(
                    AppUtils.tintDrawable(
                        context!!,
                        R.drawable.ic_search,
                        Color.parseColor("#ffffff")
                    )
                )
            }
        } else {
            // Non-zero offsets restyle the toolbar only while the refresh layout view exists. When
            // it is gone, only the offset-0 reset can run.
            if (mRefreshLayout != null) {
                if (abs(offset) >= animMetrics) { //全消失

                    mToolBarContainerBgView?.apply {
                        alpha = 1f
                    }

                    clSearchBar?.run {
                        setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                    }

                    tvSearch?.run {
                        setTextColor(ContextCompat.getColor(context!!, R.color.act_login_edit_text_hint_text_color))
                    }

                    ivSearch?.run {
                        setImageDrawable(
                            AppUtils.tintDrawable(
                                context!!,
                                R.drawable.ic_search,
                                Color.parseColor("#cccccc")
                            )
                        )
                    }
                } else {
                    // For example, an offset of 492 px with animMetrics of 984.96 gives a rate of
                    // about 0.4995, so the background is about half visible.
                    val rate: Double = (abs(offset).toDouble()) / animMetrics //渐变百分比

                    mToolBarContainerBgView?.apply {
                        alpha = rate.toFloat()
                    }

                    // The search bar blends from half-transparent white to opaque white, while the
                    // text and icon below blend from white to light grey.
                    clSearchBar?.run {
                        setCardBackgroundColor(
                            AppUtils.blendColors(
                                rate.toFloat(),
                                Color.parseColor("#7fffffff"),
                                Color.parseColor("#ffffffff")
                            )
                        )
                    }

                    tvSearch?.run {
                        setTextColor(
                            AppUtils.blendColors(
                                rate.toFloat(),
                                Color.parseColor("#ffffff"),
                                Color.parseColor("#cccccc")
                            )
                        )
                    }

                    ivSearch?.run {
                        setImageDrawable(
                            AppUtils.tintDrawable(
                                context!!,
                                R.drawable.ic_search,
                                AppUtils.blendColors(
                                    rate.toFloat(),
                                    Color.parseColor("#ffffff"),
                                    Color.parseColor("#cccccc")
                                )
                            )
                        )
                    }
                }
            }
        }

    }


    private fun initRefresh() {

        // The layout must be given the RecyclerView as its target before the header and footer
        // views are attached.
        mRefreshLayout.setTargetView(mRecyclerView)
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)

        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)

        val header = ProgressLayout(context)
        header.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        mRefreshLayout.setHeaderView(header)
        mRefreshLayout.setBottomView(LoadingView(context))

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // A pull-down restarts the whole request chain from the first goods page, so the
                // list is rebuilt.
                isRefresh = true
                pageNo = 1
                onUserVisible()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Load-more reuses the current pageNo, which showGoodList has already moved past
                // the last page it received.
                isRefresh = false
                requestPageData()
            }

        })
    }

    private fun initListener() {
        (binding as FragmentHomeBinding).listener = View.OnClickListener {
            when (it.id) {
                R.id.clSearchBar -> {
                    //点击搜索
                    startActivity(Intent(context, SearchActivity::class.java))
                }
                R.id.ivQrcode, R.id.tvQrcode -> {
                    //点击二维码
                    if (AppUtils.checkLogin()) {
                        startActivity(Intent(context, ShareInvitePicActivity::class.java))
                    } else {
                        return@OnClickListener
                    }
                }
            }
        }
    }

    override fun fetchData() {
        if (viewModel == null)
            viewModel = ViewModelProviders.of(this).get(GoodsViewModel::class.java)
        // 只注册一次观察者
        if (!viewModel!!.getHomeNewPage().hasObservers()) {
            viewModel!!.getHomeNewPage().observe(this, Observer {
                if (it == null) {
                    showPageTip(toPageTip("数据出错啦"))
                    return@Observer
                }
                when (it.status) {
                    // Only the home page observer handles the Loading state; it starts the banner
                    // animations if the listeners are set.
                    PageState.Loading -> {
                        headerListener?.startLoading()
                        getFooterListener()?.startLoading()
                    }

                    PageState.Error -> {
                        // Every observer in this method first calls its matching fetch with an
                        // empty map and false on each final state, before acting on the result.
                        viewModel!!.fetchHomeNewPage(HashMap(), false)
                        showPageTip(toPageTip(it.error!!.message))
                    }

                    PageState.Empty -> {
                        viewModel!!.fetchHomeNewPage(HashMap(), false)
                        showPageTip(toPageTip("暂无数据"))
                    }

                    PageState.Content -> {
                        viewModel!!.fetchHomeNewPage(HashMap(), false)
                        // A response counts as success only when code is 1 and data is present;
                        // anything else shows a generic failure message in the list.
                        if (it.data!!.code == 1 && it.data!!.data != null) {
                            showHomePage(it.data!!.data!!)
                        } else showPageTip(toPageTip("请求失败"))
                    }
                }
            })

            viewModel!!.getGroupGoods().observe(this, Observer {
                if (it == null) {
                    showPageTip(toPageTip("数据出错啦"))
                    return@Observer
                }
                when (it.status) {
                    PageState.Error -> {
                        viewModel!!.fetchGroupGoods(HashMap(), false)
                        // This particular server error message is treated like an empty result, so
                        // it shows the same message as the Empty branch.
                        if (it.error!!.message == "调用出错，请重新尝试") {
                            showPageTip(
                                toPageTip(
                                    if (pageNo == 1) "暂无相关商品"
                                    else "暂无更多商品"
                                )
                            )
                        } else showPageTip(toPageTip(it.error!!.message))
                    }

                    PageState.Empty -> {
                        viewModel!!.fetchGroupGoods(HashMap(), false)
                        showPageTip(
                            toPageTip(
                                if (pageNo == 1) "暂无相关商品"
                                else "暂无更多商品"
                            )
                        )
                    }

                    PageState.Content -> {
                        viewModel!!.fetchGroupGoods(HashMap(), false)
                        // Goods are read from the nested list.results.uatm_tbk_item path; the !!
                        // calls throw if the response body or its data is missing.
                        showGoodList(it.data!!.data!!.list.results.uatm_tbk_item)
                    }
                }
            })

            // Earn data failures show toasts instead of editing the list message, because this
            // request runs before any list content exists.
            viewModel!!.getEarnData().observe(this, Observer {
                if (it == null) {
                    showToast("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageState.Error -> {
                        viewModel!!.fetchEarnData(HashMap(), false)
                        showToast(toPageTip(it.error!!.message).tip)
                    }

                    PageState.Empty -> {
                        viewModel!!.fetchEarnData(HashMap(), false)
                        showToast("暂无数据")
                    }

                    PageState.Content -> {
                        viewModel!!.fetchEarnData(HashMap(), false)
                        if (it.data!!.code == 1 && it.data!!.data != null) {
                            saveEarnData(it.data!!.data!!)
                        } else showToast("请求失败")
                    }
                }
            })

            viewModel!!.getAppVersion().observe(this, Observer {
                if (it == null) {
                    showToast("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageState.Error -> {
                        viewModel!!.fetchAppVersion(HashMap(), false)
                        println(it.error!!.message)
                    }

                    PageState.Empty -> {
                        viewModel!!.fetchAppVersion(HashMap(), false)
                        println("没有内容")
                    }

                    PageState.Content -> {
                        viewModel!!.fetchAppVersion(HashMap(), false)

                        // This is set only on Content. After Error or Empty, the next goods page
                        // calls requestAppVersion again.
                        needsFetch = false

                        // The preference is keyed by the version string itself, and
                        // IgnoreVersionListener stores "1" there. So the dialog appears only when
                        // this version has not been ignored and differs from the installed version
                        // name.
                        if (AppUtils.getPreference(it.data!!.data!!, "0") != "1" && AppUtils.getVersionName() != it.data!!.data!!)
                            showUpdateDialog(it.data!!.data!!, it.data!!.message)
                    }
                }
            })
        }
    }

    /**
     * Saves the data as JSON under "profit_rebate" and keeps it in EarnDataHolder, so later
     * onUserVisible calls can skip this request. It then continues the chain with the home page.
     */
    private fun saveEarnData(earnData: EarnDataBean) {
        AppUtils.setPreference("profit_rebate", Gson().toJson(earnData, EarnDataBean::class.java))
        EarnDataHolder.earnData = earnData

        requestHomePage()
    }

    private fun showHomePage(data: HomeNewPageBean) {
        mToolBarContainer.visibility = View.VISIBLE

        // Banners are copied only once, so refreshes update the sections and goods but keep the
        // first set of banners.
        if (isFirstLoad) {
            isFirstLoad = false
            bannerTopData.clear()
            bannerTopData.addAll(data.bannerTopData)
            bannerBotData.clear()
            bannerBotData.addAll(data.bannerBotData)
        }
        headerListener?.refreshBanner()
        footerListener?.refreshBanner()

        mRecyclerView.adapter.run {
            this as HomeNewAdapter
            // The page bean itself plus three section parts are passed to the adapter with 1,
            // while goods pages are passed with 0.
            val newData = listOf(data, data.part10, data.part20, data.part30)
            updateData(newData, 1)
        }

        // Goods paging restarts at page 1 with the group id from part40 every time the home page
        // arrives.
        favoriteId = data.part40.favoriteid
        pageNo = 1
        requestPageData()
    }

    private fun showGoodList(data: List<TaobaoGoodBean>) {
        // The version check runs with each goods page until one version response reaches Content.
        if (needsFetch)
            requestAppVersion()

        // Only a first page that came from a refresh closes the refresh header; every other case
        // closes the load-more footer.
        if (pageNo == 1 && isRefresh)
            mRefreshLayout.finishRefreshing()
        else
            mRefreshLayout.finishLoadmore()

        if (data.isNotEmpty()) {
            if (pageNo == 1) {//第一个对象展示头部的推荐
                // Only the first good of page 1 is marked, so appended pages never get a marked
                // item.
                data[0].isFirst = true
            }
            // pageNo advances only for a non-empty page, so an empty page or an error leaves the
            // next load-more asking for the same page again.
            pageNo++
            mRecyclerView.adapter.run {
                this as HomeNewAdapter
                updateData(data, 0)
            }
        } else showToast(if (pageNo == 1) "暂无相关商品" else "暂无更多商品")
    }

    private fun showPageTip(data: PageTipBean) {
        // On page 1, the message fills the list by editing the placeholder bean. On later pages,
        // the message appears as a toast so the goods already loaded stay visible.
        if (pageNo == 1) {
            if (isRefresh)
                mRefreshLayout.finishRefreshing()
            else
                mRefreshLayout.finishLoadmore()

            mRecyclerView.adapter.run {
                this as HomeNewAdapter
                // The bean is changed only while index 0 still holds a PageTipBean; otherwise the
                // page 1 message is not shown.
                if (this.items[0] is PageTipBean) {
                    (this.items[0] as PageTipBean).tip = data.tip
                    (this.items[0] as PageTipBean).status = data.status
                    (this.items[0] as PageTipBean).src = data.src
                    this.notifyItemChanged(0)
                }
            }
        } else {
            mRefreshLayout.finishLoadmore()
            showToast(data.tip)
        }
    }

    private fun requestRebateData() {
        val paramsMap = java.util.HashMap<String, String>()
        // Signing order matters: the timestamp in seconds goes in first, the sign is computed over
        // the map without sign or param, and then the JSON of those entries is added under
        // "param".
        paramsMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        paramsMap["sign"] = AppUtils.sign(paramsMap)
        // descendingMap orders keys in reverse string order, so the JSON here holds timestamp,
        // then sign. "param" is added afterwards and is not part of the JSON.
        val paramJson = Gson().toJson(TreeMap(paramsMap).descendingMap())
        paramsMap["param"] = paramJson

        viewModel!!.fetchEarnData(paramsMap, true)
    }

    private fun requestHomePage() {
        val paramMap = java.util.HashMap<String, String>()
        // Falls back to a fixed value when the stored "adzond_id" preference is empty, and reads
        // the preference a second time otherwise.
        paramMap["adzoneid"] =
            if (AppUtils.getPreference("adzond_id", "") == "") "YOUR_ADZONE_ID" else AppUtils.getPreference(
                "adzond_id",
                ""
            )
        paramMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        paramMap["sign"] = AppUtils.sign(paramMap)
        val paramJson = Gson().toJson(TreeMap(paramMap).descendingMap())
        paramMap["param"] = paramJson

        viewModel!!.fetchHomeNewPage(paramMap, true)
    }

    private fun requestPageData() {
        val paramsMap = java.util.HashMap<String, String>()
        paramsMap["pageNo"] = pageNo.toString()
        paramsMap["adzoneid"] =
            if (AppUtils.getPreference("adzond_id", "") == "") "YOUR_ADZONE_ID" else AppUtils.getPreference(
                "adzond_id",
                ""
            )
        paramsMap["favoriteid"] = favoriteId
        paramsMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        paramsMap["sign"] = AppUtils.sign(paramsMap)
        // The keys come out as timestamp, sign, pageNo, favoriteid, adzoneid, because uppercase N
        // in pageNo does not affect comparisons decided at the first letter.
        val paramJson = Gson().toJson(TreeMap(paramsMap).descendingMap())
        paramsMap["param"] = paramJson

        viewModel!!.fetchGroupGoods(paramsMap, true)
    }

    private fun requestAppVersion() {
        val map = HashMap<String, String>()

        // The version request is sent with an empty, unsigned parameter map.
        viewModel!!.fetchAppVersion(map, true)
    }

    fun setHeaderListener(listener: BannerItem) {
        headerListener = listener
        // Refreshing right away lets a listener attached after the data has loaded show the
        // current banners.
        headerListener?.refreshBanner()
    }

    fun setFooterListener(listener: BannerItem) {
        footerListener = listener
        footerListener?.refreshBanner()
    }

    // 跳转到淘宝页面
    private fun showTaobaoPage(webUrl: String) {
        // The countdown and the AlibcTrade parameters are set up before the empty-link check, so
        // an empty link still starts the countdown before the toast appears.
        startCountdown("请稍候", 3)
        alibcShowParams =
            AlibcShowParams(OpenType.Native, false)


        basicParams = HashMap()
        basicParams!!["isv_code"] = "appisvcode"
        basicParams!!["alibaba"] = "阿里巴巴"

        // The same pid is used for pid and subPid, built from the stored adzond_id preference
        // appended to a fixed prefix.
        val pid = "mm_YOUR_PID_PREFIX_${AppUtils.getPreference("adzond_id", "")}"

        taokeParams = AlibcTaokeParams()
        taokeParams?.adzoneid = AppUtils.getPreference("adzond_id", "")
        taokeParams?.pid = pid
        taokeParams?.subPid = pid
        taokeParams?.extraParams = HashMap()
        (taokeParams?.extraParams as HashMap<String, String>)["taokeAppkey"] = "YOUR_TAOKE_APPKEY"

        if (webUrl == "") {
            showToast("暂时不能跳转")
            return
        }

        AlibcTrade.show(
            activity, AlibcPage(webUrl),
            alibcShowParams, taokeParams, basicParams,
            object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    // Only an add-to-cart result shows a toast; a payment result is left without
                    // feedback here.
                    if (tradeResult.resultType == AlibcResultType.TYPECART) {
                        showToast("加购成功")
                    } else if (tradeResult.resultType == AlibcResultType.TYPEPAY) {
                        // 唤起了支付宝百川SDK进行支付
                    }

                }

                override fun onFailure(code: Int, msg: String) {
                    showToast("电商SDK出错,错误码=$code / 错误消息=$msg")
                }
            })
    }

    private fun showUpdateDialog(newestVersion: String, des: String) {
        // Choosing update starts the APK download if the system download manager is enabled;
        // otherwise it opens that component's app settings page. Choosing ignore stores the
        // version so the dialog is not shown for it again.
        AlertDialog.Builder(context!!)
            .setTitle("更新提示")
            .setMessage(des)
            .setPositiveButton(
                "立即更新"
            ) { di: DialogInterface, which: Int ->
                if (DownloadTaskManager.isDownloadManagerEnabled(context)) {
                    ApkUpdater.checkAndUpdate(
                        context!!,
                        "https://download.example/loadInfo/release.apk",//地址
                        "啦啦啦",
                        "示例应用"
                    )
                } else {
                    showToast("请启用系统下载功能")
                    // Opens the downloads provider's app details page so the user can re-enable
                    // it.
                    val intent =
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:" + "com.android.providers.downloads")
                    startActivity(intent)
                }
                // The dialog is dismissed in both branches, after the download has started or
                // after the settings page has been launched.
                di.dismiss()
            }
            .setNegativeButton(
                "忽略这版", IgnoreVersionListener(newestVersion)
            )
            .create()
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * Attaches an empty arguments bundle; the fragment reads no arguments in its own code.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
