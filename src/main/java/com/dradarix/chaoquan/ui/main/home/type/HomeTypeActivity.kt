/*
 * Shows a paged, sortable list of goods for one keyword and opens a good's detail screen when a
 * row is tapped. The intent supplies the title, the search keyword and whether coupon filtering
 * applies. Pull-to-refresh, load-more and the sort bar all reset or advance the shared paging and
 * sort fields, then call requestGoods, which builds a signed parameter map for the view model. The
 * observer set up in initListeners receives the result and either appends goods or writes a tip
 * into the list's first row.
 */
package com.dradarix.chaoquan.ui.main.home.type

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.databinding.ActivityHomeTypeBinding
import unnamed.MixedListAdapter
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity
import java.util.TreeMap
import unnamed.AppUtils
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import unnamed.GoodsViewModel
import unnamed.PageState
import androidx.lifecycle.Observer
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import unnamed.ResultCallback
import androidx.lifecycle.ViewModelProviders

/**
 * Description:首页功能页
 */
class HomeTypeActivity : BaseActivity() {

    /**
     * Created lazily in initListeners; until then requestGoods's safe call sends nothing, so a
     * refresh fired before initListeners would do nothing.
     */
    private var viewModel: GoodsViewModel? = null

    /**
     * Page to request next: reset to 1 on refresh or sort change, incremented only after a
     * non-empty page arrives, so a failed or empty page is requested again on the next load-more.
     */
    private var pageNo = 1
    private var category = ""
    private var keyword = ""
    private var title = ""
    /**
     * Sort direction, "1" or "2", paired with rank; both stay empty for the default order, and
     * neither is sent unless both are set.
     */
    private var sort = ""
    private var rank = ""//1:销量,2:利润

    /**
     * Read from the "isCharge" extra (false when absent); false shows the sort bar and asks for
     * coupon goods.
     */
    private var charge = true
    /**
     * Tells showGoods whether to close the pull-to-refresh header or the load-more footer.
     */
    private var refreshing = true

    override fun initViews() {
        // finish() does not return, so a missing extra leaves the field at its empty default while
        // the rest of setup still runs on a finishing activity.
        if (intent.getStringExtra("name") != null) {
            title = intent.getStringExtra("name")!!
        } else {
            showToast("数据错误，请退出重试")
            finish()
        }

        if (intent.getStringExtra("type") != null) {
            keyword = intent.getStringExtra("type")!!
        } else {
            showToast("数据错误，请退出重试")
            finish()
        }

        // Read before setupToolbar, because the sort bar's visibility depends on it.
        charge = intent.getBooleanExtra("isCharge", false)

        setupToolbar()

        setupRecyclerView()

        //刷新控件监听
        setupRefreshLayout()

        bindListeners()
    }

    private fun setupToolbar() {
        findViewById<ConstraintLayout>(R.id.clOrderOperation).apply {
            visibility = if (!charge) View.VISIBLE else View.GONE
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvToolBarTitle).apply {
            text = title
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@HomeTypeActivity)
        }
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            // The list starts with a single PageTipBean row, which showTip later reuses to show
            // empty or error messages; taps cast the item to TaobaoGoodBean, so only goods rows
            // should reach this callback.
            adapter = MixedListAdapter(mutableListOf<Any>(PageTipBean("", 0, 0)), object : ResultCallback {
                override fun onResult(position: Int, item: Any) {
                    val intent = Intent(this@HomeTypeActivity, GoodDetailActivity::class.java)
                    intent.putExtra("good", item as TaobaoGoodBean)
                    startActivity(intent)
                }
            })
        }
    }

    private fun setupRefreshLayout() {

        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).apply {
            setFloatRefresh(true)// 悬浮刷新

            setAutoLoadMore(true)

            setEnableLoadmore(true)

            setEnableOverScroll(false)

            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(ProgressLayout(this@HomeTypeActivity).apply {
                setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
            })

            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(this@HomeTypeActivity))

            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).apply {
                setOnRefreshListener(object : RefreshListenerAdapter() {
                    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                        // Refresh starts over from the first page; load-more keeps the current
                        // pageNo, which already points at the next page.
                        refreshing = true
                        pageNo = 1
                        requestGoods()
                    }

                    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                        refreshing = false
                        requestGoods()
                    }
                })
            }
        }
    }

    private fun requestGoods() {
        val map = HashMap<String, String>().apply {
            put("pageNo", pageNo.toString()) //页码
            // When no "adzond_id" preference is stored, the fixed literal below is sent instead.
            put("adzoneid", if (AppUtils.getPreference("adzond_id", "").isEmpty()) {
                "YOUR_ADZONE_ID"
            } else {
                AppUtils.getPreference("adzond_id", "")
            })
            put("words", keyword) //keyword
            // Default order (both empty) omits the sort keys entirely, so they are not part of the
            // map or of param.
            if (sort != "" && rank != "") {
                put("sort", sort)
                put("rank", rank)
            }
            put("iscoupon", if (!charge) {
                "1"//优惠券
            } else {
                "0"//无优惠券
            })
            // Seconds since the epoch, truncated; e.g. 12345678 ms becomes "12345".
            put("timestamp", (System.currentTimeMillis() / 1000).toString())//时间戳
            put("sign", AppUtils.sign(this))//签名
        }
        // TreeMap orders keys ascending and descendingMap reverses that, so Gson writes the JSON
        // in descending key order, e.g. words, timestamp, sort, sign, rank, pageNo, iscoupon,
        // adzoneid with sorting on; param is added after serialising, so it is not inside itself.
        val param = Gson().toJson(TreeMap<String, String>(map).descendingMap())
        map["param"] = param

        viewModel?.fetchOptionalGoodsA(map, true)
    }

    override fun initListeners() {
        // Guards keep a second call from creating another reference or registering a duplicate
        // observer on the same LiveData.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(GoodsViewModel::class.java)
        }

        if (!viewModel!!.getOptionalGoodsA().hasActiveObservers()) {
            viewModel!!.getOptionalGoodsA().observe(this, Observer {
                // A null result shows a tip; each non-null status first calls fetchOptionalGoodsA
                // with an empty map and false before updating the screen.
                if (it == null) {
                    showTip("数据出错啦")
                } else {
                    when (it.status) {
                        PageState.Content -> {
                            viewModel!!.fetchOptionalGoodsA(HashMap(), false)
                            // Forced unwraps assume a Content result always carries the nested
                            // list.
                            showGoods(it.data!!.data!!.list.result_list.map_data)
                        }

                        PageState.Empty -> {
                            viewModel!!.fetchOptionalGoodsA(HashMap(), false)
                            showTip(if (pageNo == 1) "暂无相关商品" else "暂无更多商品")
                        }
                        PageState.Error -> {
                            viewModel!!.fetchOptionalGoodsA(HashMap(), false)
                            showTip(
                                if (it.error!!.message == "调用出错，请重新尝试") {
                                    if (pageNo == 1) "暂无相关商品" else "暂无更多商品"
                                } else {
                                    buildPageTip(it.error!!.message).tip
                                }
                            )
                        }
                    }
                }
            })
        }

        //调用接口
        requestGoods()
    }

    private fun showGoods(list: List<TaobaoGoodBean>) {
        // The first load also closes the header, since refreshing starts true and pageNo starts at
        // 1; a load-more closes the footer.
        if (pageNo == 1 && refreshing) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        if (!list.isNullOrEmpty()) {
            // pageNo is incremented before updateData, so the adapter receives the number of the
            // next page to request, e.g. 2 after the first page.
            pageNo++
            findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                (adapter!! as MixedListAdapter).also {
                    it.updateData(list, pageNo)
                    // pageNo is 2 only right after a first page has been shown, i.e. after a
                    // refresh or a sort change, so the list jumps back to its top.
                    if (pageNo == 2) {
                        findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
                    }
                }
            }
        } else {
            // An empty list leaves pageNo unchanged; the message reads "no related goods" on page
            // 1 and "no more goods" after that.
            showTip(if (pageNo == 1) "暂无相关商品" else "暂无更多商品")
        }
    }

    private fun showTip(message: String) {
        // Unlike showGoods this chooses by pageNo alone, so a first-page failure always closes the
        // refresh header.
        if (pageNo == 1) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            (adapter!! as MixedListAdapter).also {
                // The tip row is updated in place and redrawn only while the first item is still a
                // PageTipBean; otherwise the same message appears as a toast.
                if (it.items[0] is PageTipBean) {
                    (it.items[0] as PageTipBean).apply {
                        status = 1
                        tip = message
                        src = 0
                    }.also { pageTipBean ->
                        it.notifyItemChanged(0)
                    }
                } else {
                    showToast(message)
                }
            }
        }
    }

    /**
     * The three sort headers share one listener; each branch sets sort and rank and recolours the
     * labels and arrows, then every click reloads from page 1.
     */
    private fun bindListeners() {
        (binding as ActivityHomeTypeBinding).setListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v!!.id) {
                    R.id.clOrderTotal -> {
                        // Default order clears both fields, so requestGoods sends no sort keys,
                        // and both arrows point down.
                        sort = ""
                        rank = ""

                        findViewById<TextView>(R.id.tvOrderTotal).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_main_bot_nav_select_text_color_new
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tvOrderVolume).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_login_edit_text_text_color
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tvOrderProfitRatio).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_login_edit_text_text_color
                                )
                            )
                        }

                        findViewById<ImageView>(R.id.ivOrderVolume).apply {
                            setImageResource(R.drawable.ic_order_down)
                        }
                        findViewById<ImageView>(R.id.ivOrderProfitRatio).apply {
                            setImageResource(R.drawable.ic_order_down)
                        }
                    }
                    R.id.clOrderVolume -> {
                        // Switching to sales order from another rank always starts at sort "1";
                        // clicking sales again flips between "1" and "2". Trace: from default,
                        // clicks give "1", then "2", then "1".
                        sort = if (rank != "1") {
                            "1"
                        } else {
                            if (sort == "1") {
                                "2"
                            } else {
                                "1"
                            }
                        }
                        rank = "1"

                        findViewById<TextView>(R.id.tvOrderTotal).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_login_edit_text_text_color
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tvOrderVolume).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_main_bot_nav_select_text_color_new
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tvOrderProfitRatio).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_login_edit_text_text_color
                                )
                            )
                        }

                        findViewById<ImageView>(R.id.ivOrderVolume).apply {
                            // The arrow shows the direction: down for sort "1", up for sort "2".
                            setImageResource(
                                if (sort == "1") R.drawable.ic_order_down else R.drawable.ic_order_up
                            )
                        }
                        findViewById<ImageView>(R.id.ivOrderProfitRatio).apply {
                            setImageResource(R.drawable.ic_order_down)
                        }
                    }
                    R.id.clOrderProfitRatio -> {
                        // Same toggle as sales, keyed on rank "2"; e.g. after sales with sort "2",
                        // a click here gives sort "1" and rank "2".
                        sort = if (rank != "2") {
                            "1"
                        } else {
                            if (sort == "1") {
                                "2"
                            } else {
                                "1"
                            }
                        }
                        rank = "2"

                        findViewById<TextView>(R.id.tvOrderTotal).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_login_edit_text_text_color
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tvOrderVolume).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_login_edit_text_text_color
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tvOrderProfitRatio).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@HomeTypeActivity,
                                    R.color.act_main_bot_nav_select_text_color_new
                                )
                            )
                        }

                        findViewById<ImageView>(R.id.ivOrderVolume).apply {
                            setImageResource(R.drawable.ic_order_down)
                        }
                        findViewById<ImageView>(R.id.ivOrderProfitRatio).apply {
                            setImageResource(
                                if (sort == "1") R.drawable.ic_order_down else R.drawable.ic_order_up
                            )
                        }
                    }
                }
                // Runs for any click routed here, including ids that match no branch, so each such
                // click reloads the first page with the current sort.
                pageNo = 1

                requestGoods()
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_home_type
    }

}
