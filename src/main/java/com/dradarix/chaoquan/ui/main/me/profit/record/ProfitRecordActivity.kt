/*
 * Shows a paged list of profit records with pull-to-refresh and automatic load-more. initViews
 * sets up the toolbar, a list seeded with one tip placeholder and the refresh layout;
 * initListeners then gets MeViewModel, observes its profitRecords once and requests the first
 * page. loadRecords builds each request from the shared pageNo, and each result comes back through
 * the observer into showRecords or showPageTip. Those two stop the refresh or load-more spinner
 * according to pageNo and isRefresh, and pageNo advances only after a non-empty page arrives.
 */
package com.dradarix.chaoquan.ui.main.me.profit.record

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.ProfitRecordsBean
import unnamed.ProfitRecordAdapter
import java.util.TreeMap
import kotlinx.android.synthetic.main.activity_profit_record.*
import unnamed.AppUtils
import unnamed.PageState
import unnamed.MeViewModel
import unnamed.ResultCallback

class ProfitRecordActivity : BaseActivity() {

    /**
     * Counts the pages loaded so far, and is the page number sent with the next request.
     */
    private var pageNo = 0
    /**
     * True for a pull-to-refresh and false for a load-more; it decides which spinner is stopped.
     */
    private var isRefresh = true

    private var viewModel: MeViewModel? = null

    override fun getLayoutId(): Int = R.layout.activity_profit_record

    override fun initViews() {
        initToolbar()
        initRecyclerView()
        initRefreshLayout()
    }

    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // The hasObservers check stops repeated calls from attaching a second observer, which
        // would handle every result twice and advance pageNo twice.
        if (!viewModel!!.profitRecords!!.hasObservers()) {
            viewModel!!.profitRecords!!.observe(this, Observer {
                if (it == null) {
                    showPageTip(buildPageTip("数据出错啦"))
                    return@Observer
                }
                when (it.status) {
                    PageState.Content -> {
                        viewModel!!.finishLoad(HashMap(), false)
                        val data = it.data!!
                        // A Content result whose code is not 1, or whose body is missing, is shown
                        // as a fetch-failure tip.
                        if (data.code != 1 || data.data == null) {
                            showPageTip(buildPageTip("获取失败"))
                        } else {
                            showRecords(data.data!!)
                        }
                    }
                    PageState.Error -> {
                        viewModel!!.finishLoad(HashMap(), false)
                        showPageTip(buildPageTip(it.error!!.message))
                    }
                    PageState.Empty -> {
                        viewModel!!.finishLoad(HashMap(), false)
                        showPageTip(buildPageTip("数据出错啦"))
                    }
                }
            })
        }
        loadRecords()
    }

    private fun showRecords(recordsBean: ProfitRecordsBean) {
        // On a refresh of page 0 the header spinner stops; in every other case the load-more
        // footer stops.
        if (pageNo == 0 && isRefresh) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()
        val records = recordsBean.records
        if (records == null || records.isEmpty()) {
            showPageTip(buildPageTip(if (pageNo == 0) "暂无记录" else "暂无更多记录"))
        } else {
            // Example: a refresh sends pageNo 0, and a non-empty reply makes it 1, so the next
            // load-more requests "1". An empty reply leaves it unchanged, so a later load-more
            // asks for the same page again.
            pageNo++
            val adapter = mRecyclerView.adapter as ProfitRecordAdapter
            adapter.updateData(records, pageNo)
        }
    }

    private fun showPageTip(tipBean: PageTipBean) {
        // When pageNo is 0 no rows have loaded, so the tip is written into the placeholder row; on
        // later pages the existing rows stay and the tip appears as a toast.
        if (pageNo == 0) {
            if (isRefresh) mRefreshLayout.finishRefreshing()
            else mRefreshLayout.finishLoadmore()
            val adapter = mRecyclerView.adapter as ProfitRecordAdapter
            // The new values are copied into the existing bean and only row 0 is refreshed; if row
            // 0 is no longer a tip, nothing is shown.
            if (adapter.items[0] is PageTipBean) {
                val bean = adapter.items[0] as PageTipBean
                bean.tip = tipBean.tip
                bean.status = tipBean.status
                bean.src = tipBean.src
                adapter.notifyItemChanged(0)
            }
        } else {
            mRefreshLayout.finishLoadmore()
            showToast(tipBean.tip)
        }
    }

    private fun loadRecords() {
        val params = HashMap<String, String>()
        params["pageNo"] = pageNo.toString()
        params["token"] = AppUtils.getPreference("token", "")
        params["type"] = "4"
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The signature is computed over the four fields before "param" is added, so it does not
        // cover that field.
        params["sign"] = AppUtils.sign(params)
        val gson = Gson()
        // TreeMap sorts the keys and descendingMap reverses them, so the JSON lists type, token,
        // timestamp, sign, pageNo in that order.
        val param = gson.toJson(TreeMap(params).descendingMap())
        params["param"] = param
        viewModel?.requestLoad(params, true)
    }

    private fun initToolbar() {
        ivBack.setOnClickListener {
            finish()
        }
        tvToolBarTitle.text = "收益明细"
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // This single placeholder gives showPageTip a row 0 to update before any records load.
        val items = mutableListOf<Any>(
            PageTipBean(
                ""
                , 0
                , 0
            )
        )
        mRecyclerView.adapter =
            ProfitRecordAdapter(
                items,
                ItemClickListener()
            )
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val headerView = ProgressLayout(this)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(this))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Load-more keeps pageNo, so the request asks for the next page that has not been
                // loaded yet.
                isRefresh = false
                loadRecords()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                // The count resets so the request starts again from page 0.
                pageNo = 0
                loadRecords()
            }
        })
    }

    class ItemClickListener : ResultCallback {
        // Items on this screen trigger no action.
        override fun onResult(type: Int, data: Any) {
        }
    }
}
