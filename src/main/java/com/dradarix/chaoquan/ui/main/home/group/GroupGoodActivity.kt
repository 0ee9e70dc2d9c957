/*
 * Lists the goods of one group in a pull-to-refresh, auto-load-more list; the group's name and id
 * arrive as intent extras. initViews reads the extras and sets up the toolbar, the list and the
 * refresh layout. initListeners then attaches one observer to GoodsViewModel's group goods and
 * requests the first page. Every request goes through loadData, which builds signed parameters
 * from pageNo and groupId; the observer sends content to appendGoods and errors or empty results
 * to showPageTip. The shared fields refreshing and pageNo decide which refresh indicator is closed
 * and which empty-list message appears.
 */
package com.dradarix.chaoquan.ui.main.home.group

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity
import java.util.HashMap
import java.util.TreeMap
import unnamed.AppUtils
import unnamed.GoodsViewModel
import unnamed.PageState
import unnamed.MixedListAdapter
import unnamed.ResultCallback
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class GroupGoodActivity : BaseActivity() {
    private var viewModel: GoodsViewModel? = null
    /**
     * True for a pull-to-refresh, false for load-more; the refresh listener sets it before each
     * loadData.
     */
    private var refreshing = true
    /**
     * Page to request next: it starts at 1, is reset to 1 on refresh, and increases only after a
     * non-empty page arrives.
     */
    private var pageNo = 1
    private var title = ""
    private var groupId = ""

    override fun initViews() {
        // A missing extra shows a toast and calls finish, but finish() does not return, so the
        // rest of the setup still runs with the empty default.
        if (intent.getStringExtra("name") != null) {
            title = intent.getStringExtra("name")
        } else {
            showToast("数据错误，请退出重试")
            finish()
        }
        if (intent.getStringExtra("groupId") != null) {
            groupId = intent.getStringExtra("groupId")
        } else {
            showToast("数据错误，请退出重试")
            finish()
        }
        setupToolbar()
        initRecyclerView()
        initRefreshLayout()
    }

    private fun setupToolbar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = title
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter starts with a single PageTipBean at index 0, which showPageTip rewrites in
        // place while it is still there; tapping an item opens GoodDetailActivity with that item,
        // cast to TaobaoGoodBean, as the "good" extra.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = MixedListAdapter(
                mutableListOf<Any>(PageTipBean("", 0, 0)), object : ResultCallback {
            override fun onResult(position: Int, data: Any) {
                startActivity(Intent(this@GroupGoodActivity, GoodDetailActivity::class.java)
                        .putExtra("good", data as TaobaoGoodBean))
            }
        })
    }

    private fun initRefreshLayout() {
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setFloatRefresh(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setAutoLoadMore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(true)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableOverScroll(false)
        val headView = ProgressLayout(this)
        headView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(headView)
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(this))
        // Refresh restarts at page 1; load-more keeps the current pageNo, which already points at
        // the next page.
        findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                refreshing = true
                pageNo = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                refreshing = false
                loadData()
            }
        })
    }

    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(GoodsViewModel::class.java)
        }
        // The hasObservers check keeps a repeat call of initListeners from registering a second
        // observer on the same data.
        if (!viewModel!!.getGroupGoods()!!.hasObservers()) {
            viewModel!!.getGroupGoods()!!.observe(this, Observer { listBeanRequest ->
                if (listBeanRequest == null) {
                    showPageTip("数据出错啦")
                    return@Observer
                }
                // Each handled status (Content, Error, Empty) first calls fetchGroupGoods with an
                // empty map and false, then processes the result; other statuses do nothing.
                when (listBeanRequest.status) {
                    PageState.Content -> {
                        viewModel!!.fetchGroupGoods(HashMap(), false)
                        appendGoods(listBeanRequest.data!!.data!!.list.results.uatm_tbk_item)
                    }
                    PageState.Error -> {
                        viewModel!!.fetchGroupGoods(HashMap(), false)
                        // These two error messages get the same empty-list tip as the Empty
                        // status; any other message goes through buildPageTip, and its tip is
                        // shown.
                        if (listBeanRequest.error!!.message == "调用出错，请重新尝试" || listBeanRequest.error.message == "参数错误") {
                            showPageTip(if (pageNo == 1) "暂无相关商品" else "暂无更多商品")
                        } else {
                            showPageTip(buildPageTip(listBeanRequest.error.message).tip)
                        }
                    }
                    PageState.Empty -> {
                        viewModel!!.fetchGroupGoods(HashMap(), false)
                        showPageTip(if (pageNo == 1) "暂无相关商品" else "暂无更多商品")
                    }
                    else -> {
                    }
                }
            })
        }
        loadData()
    }


    private fun appendGoods(resultBeans: List<TaobaoGoodBean>) {
        // Only a first-page refresh ends the refresh; every other load ends the load-more.
        if (pageNo == 1 && refreshing) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        if (resultBeans.isNotEmpty()) {
            // pageNo advances only here. After the first page, requested as 1, it becomes 2, that
            // value goes to updateData, and the list scrolls to the top. An empty page leaves
            // pageNo unchanged, so the next load-more asks for the same page again.
            pageNo++
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).updateData(resultBeans, pageNo)
            if (pageNo == 2) {
                findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
            }
        } else {
            showPageTip(if (pageNo == 1) "暂无相关商品" else "暂无更多商品")
        }
    }

    private fun showPageTip(tip: String) {
        // Unlike appendGoods, this picks the indicator to close from pageNo alone, not from
        // refreshing.
        if (pageNo == 1) {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing()
        } else {
            findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore()
        }
        // While item 0 is still a PageTipBean, it becomes the tip row (status 1, src 0) and is
        // redrawn; once it is something else, the tip appears as a toast instead.
        if ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).getItems()[0] is PageTipBean) {
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).getItems()[0] as PageTipBean).status = 1
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).getItems()[0] as PageTipBean).tip = tip
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).getItems()[0] as PageTipBean).src = 0
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as MixedListAdapter).notifyItemChanged(0)
        } else {
            showToast(tip)
        }
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        map["pageNo"] = pageNo.toString()
        // Uses the "adzond_id" preference, or the literal default when that preference is empty.
        map["adzoneid"] = if (AppUtils.getPreference("adzond_id", "") == "") "YOUR_ADZONE_ID" else AppUtils.getPreference("adzond_id", "")
        map["favoriteid"] = groupId
        // Seconds by integer division: 12345678 ms gives "12345".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // the params are signed first, then also sent as JSON in descending key order
        map["sign"] = AppUtils.sign(map)
        // The JSON includes sign, with keys in the order timestamp, sign, pageNo, favoriteid,
        // adzoneid.
        map["param"] = Gson().toJson(TreeMap(map).descendingMap())
        // Does nothing while viewModel is null, that is, before initListeners has created it.
        viewModel?.fetchGroupGoods(map, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_good
    }
}
