/*
 * Shows a paged list of records fetched through MeViewModel in a pull-to-refresh list. initViews
 * sets up the toolbar, a RecyclerView that starts with a single tip item, and the refresh layout.
 * initListeners gets the view model, observes its records LiveData and sends the first request.
 * Each request is built by requestRecords from the page counter, and the observer passes the reply
 * to showRecords or showPageTip. The page and refreshing fields tell those methods which spinner
 * to stop and whether a message goes into the list or into a toast.
 */
package com.dradarix.chaoquan.ui.main.me.profit.record

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.WithdrawRecordsBean

import java.util.HashMap
import java.util.TreeMap

import kotlinx.android.synthetic.main.activity_withdraw_record.*

import unnamed.AppUtils
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import unnamed.WithdrawRecordListAdapter
import unnamed.ResultCallback
import unnamed.MeViewModel
import unnamed.PageState
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

class WithdrawRecordActivity : BaseActivity() {
    /**
     * True for the first load and for pull-to-refresh, false for load-more; it picks between
     * finishRefreshing and finishLoadmore.
     */
    private var refreshing = true
    /**
     * Count of non-empty pages received, sent as pageNo. It grows only when a list with items
     * arrives, so an empty or failed page is asked for again on the next load-more.
     */
    private var page = 0
    /**
     * Stays null until initListeners runs.
     */
    private var viewModel: MeViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_record
    }

    override fun initViews() {
        initToolBar()
        initRecyclerView()
        initRefresh()
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { _ -> finish() }
        val tvTitle = findViewById<TextView>(R.id.tvToolBarTitle)
        tvTitle.text = "提现记录"
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = manager
        // The first item is a placeholder tip that shows load errors and empty states
        val tip = PageTipBean("", 0, 0)
        // The callback ignores every result it gets.
        mRecyclerView.adapter = WithdrawRecordListAdapter(mutableListOf(tip), object : ResultCallback {
            override fun onResult(position: Int, data: Any) {
            }
        })
    }

    private fun initRefresh() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val header = ProgressLayout(this)
        header.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        mRefreshLayout.setHeaderView(header)
        mRefreshLayout.setBottomView(LoadingView(this))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // Starting again from page 0 makes the reply count as a refresh in showRecords and
                // showPageTip.
                page = 0
                refreshing = true
                requestRecords()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // page is kept, so the request asks for the page after the last one received.
                refreshing = false
                requestRecords()
            }
        })
    }

    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // The hasObservers check stops a second observer from being added if initListeners runs
        // again, which would handle each result twice.
        if (!viewModel!!.getRecords()!!.hasObservers()) {
            viewModel!!.getRecords()!!.observe(this, Observer {
                when {
                    it == null -> showPageTip(buildPageTip("数据出错啦"))
                    it.status == PageState.Error -> run {
                        // Every non-null state first calls fetchRecords with an empty map and
                        // false before its own handling.
                        viewModel!!.fetchRecords(HashMap(), false)
                        showPageTip(buildPageTip(it.error!!.message))
                    }
                    it.status == PageState.Empty -> run {
                        viewModel!!.fetchRecords(HashMap(), false)
                        showPageTip(buildPageTip("数据出错啦"))
                    }
                    it.status == PageState.Content -> run {
                        viewModel!!.fetchRecords(HashMap(), false)
                        val result = it.data!!
                        // Only code 1 with non-null data counts as success; any other reply shows
                        // a failure tip.
                        if (result.code == 1 && result.data != null)
                            showRecords(result.data!!)
                        else
                            showPageTip(buildPageTip("获取失败"))
                    }
                }
            })
        }
        // The first request is sent once the observer is in place.
        requestRecords()
    }

    private fun showRecords(bean: WithdrawRecordsBean) {
        // The spinner to stop is chosen here, before the list is checked.
        if (page == 0 && refreshing)
            mRefreshLayout.finishRefreshing()
        else
            mRefreshLayout.finishLoadmore()
        when {
            bean.list != null && !bean.list!!.isEmpty() -> {
                // Example: the first reply holds 10 items, so page goes from 0 to 1 and
                // refreshData gets page 1; the next load-more sends pageNo 1.
                page = page.inc()
                (mRecyclerView.adapter as WithdrawRecordListAdapter).refreshData(bean.list!!, page)
            }
            else -> showPageTip(buildPageTip(if (page == 0) "暂无记录" else "暂无更多记录"))
        }
    }

    private fun showPageTip(bean: PageTipBean) {
        // On page 0 the message replaces the tip item's text, status and src in place, and only
        // row 0 is redrawn; if row 0 is no longer a PageTipBean, nothing is shown.
        if (page == 0) {
            if (refreshing) {
                mRefreshLayout.finishRefreshing()
            } else {
                mRefreshLayout.finishLoadmore()
            }
            if ((mRecyclerView.adapter as WithdrawRecordListAdapter).items[0] is PageTipBean) {
                ((mRecyclerView.adapter as WithdrawRecordListAdapter).items[0] as PageTipBean).tip = bean.tip
                ((mRecyclerView.adapter as WithdrawRecordListAdapter).items[0] as PageTipBean).status = bean.status
                ((mRecyclerView.adapter as WithdrawRecordListAdapter).items[0] as PageTipBean).src = bean.src
                (mRecyclerView.adapter as WithdrawRecordListAdapter).notifyItemChanged(0)
            }
        } else {
            // Once rows are shown, the list is left as it is and the message appears as a toast.
            mRefreshLayout.finishLoadmore()
            showToast(bean.tip)
        }
    }

    private fun requestRecords() {
        val params = HashMap<String, String>()
        params["pageNo"] = page.toString()
        params["token"] = AppUtils.getPreference("token", "")
        params["status"] = "3"
        // The timestamp is in seconds, not milliseconds.
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign covers only pageNo, token, status and timestamp, because it is taken before
        // sign and param are added.
        params["sign"] = AppUtils.sign(params)
        // The signed parameters are also sent as JSON in descending key order
        params["param"] = Gson().toJson(TreeMap<String, String>(params).descendingMap())
        // If the view model has not been created yet, nothing is sent.
        viewModel?.fetchRecords(params, true)
    }
}
