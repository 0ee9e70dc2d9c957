/*
 * Shows a paged list of orders for one status taken from the fragment arguments, with
 * pull-to-refresh and automatic load-more. Both gestures set the shared page and refreshing
 * fields, then call onUserVisible, which builds a signed request and asks MeViewModel to load it.
 * Results arrive through a single LiveData observer registered in fetchData. Non-empty rows are
 * appended by appendOrders, while errors and empty results become a tip item or a toast through
 * updateTipItem. page and refreshing together decide which refresh-layout finish call runs and
 * which tip text is shown.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.TaobaoOrderBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import kotlinx.android.synthetic.main.fragment_order.*
import java.util.TreeMap

//订单列表fragment
class OrderListFragment : BaseFragment() {

    companion object {
        /**
         * The status is stored under "type", and initView reads it back with a non-null assertion,
         * so the fragment must be created through this factory.
         */
        fun newInstance(type: Int): OrderListFragment {
            val args = Bundle()
            args.putInt("type", type)

            val fragment = OrderListFragment()
            fragment.arguments = args

            return fragment
        }
    }

    //数据请求的viewmodel
    private var viewModel: MeViewModel? = null

    //分页加载用的
    private var page: Int = 0

    //类型
    private var status: Int = 0

    //是否正在刷新
    private var refreshing: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun initView() {
        status = arguments!!.getInt("type")
        setupRecyclerView()
        setupRefreshLayout()
    }

    //初始化RecyclerView
    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with one placeholder PageTipBean so that items[0] exists when
        // updateTipItem first edits the tip in place.
        mRecyclerView.adapter =
            OrderListAdapter(
                mutableListOf<Any>(
                    PageTipBean(
                        "",
                        0,
                        0
                    )
                ), OrderItemListener()
            )
    }

    //初始化刷新控件
    private fun setupRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)

        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        mRefreshLayout.setHeaderView(headerView)

        val loadingView = LoadingView(context)
        mRefreshLayout.setBottomView(loadingView)

        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                refreshing = true
                // Resetting page before the request makes the refresh ask for the first page and
                // lets the tip logic treat the result as a first page.
                page = 0
                onUserVisible()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                refreshing = false
                onUserVisible()
            }
        })
    }

    override fun fetchData() {
        if (viewModel == null) viewModel = ViewModelProviders.of(this).get(
            MeViewModel::class.java
        )
        // fetchData can run more than once, and this check keeps a second observer from being
        // added and handling every response twice.
        if (!viewModel!!.orderListData()!!.hasObservers()) {
            viewModel!!.orderListData()!!.observe(this, Observer { bean: ViewDataBean<ResultBean<TaobaoOrderBean>>? ->
                if (bean == null) {
                    updateTipItem(
                        toPageTip("数据出错啦")
                    )
                    return@Observer
                }

                when (bean.status) {
                    PageState.Error -> {
                        //关闭加载
                        viewModel!!.loadOrderList(
                            HashMap(),
                            false
                        )

                        val errorBean = bean.error!!
                        val pageTip = toPageTip(errorBean.message)

                        // Only the not-found error becomes a tip item, and page decides between
                        // the no-orders and no-more-orders texts. Any other error just stops the
                        // spinner and shows a toast.
                        if (pageTip.tip == "订单不存在") {
                            //没有数据
                            if (page == 0) {
                                updateTipItem(
                                    toPageTip("暂时没有您的订单哦～")
                                )
                            } else {
                                updateTipItem(
                                    toPageTip("暂时没有更多您的订单")
                                )
                            }
                        } else {
                            if (page == 0 && refreshing) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()
                            showToast(toPageTip(errorBean.message).tip)
                        }
                    }

                    PageState.Empty -> {
                        //关闭加载
                        viewModel!!.loadOrderList(
                            HashMap(),
                            false
                        )
                        updateTipItem(
                            toPageTip("数据出错啦")
                        )
                    }

                    PageState.Content -> {
                        //关闭加载
                        viewModel!!.loadOrderList(
                            HashMap(),
                            false
                        )

                        val result = bean.data!!
                        // Rows are appended only when the server code is 1 and the payload is
                        // present. Otherwise a failure tip is shown.
                        if (result.code == 1 && result.data != null) {
                            appendOrders(bean.data.data!!)
                        } else {
                            updateTipItem(
                                toPageTip("获取失败")
                            )
                        }
                    }

                    else -> {
                    }
                }
            })
        }
    }

    //追加订单
    private fun appendOrders(bean: TaobaoOrderBean) {
        // The spinner is stopped before anything else, because both branches below leave the
        // layout idle.
        if (page == 0 && refreshing) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()

        if (bean.list.rows.isNotEmpty()) {
            // page is raised before updateData, so the adapter receives the new page count. For
            // example, the first non-empty refresh passes 1.
            page++
            (mRecyclerView.adapter as OrderListAdapter).updateData(
                bean.list.rows,
                page
            )
        } else {
            updateTipItem(
                PageTipBean(
                    if (page == 0) "暂时没有您的订单哦～" else "暂时没有更多您的订单",
                    0,
                    1
                )
            )
        }
    }

    //更新提示的item
    private fun updateTipItem(bean: PageTipBean) {
        // At page 0 the tip is shown in the list. After at least one page has loaded, the existing
        // rows stay and the message only appears as a toast.
        if (page == 0) {
            //首页
            if (refreshing) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()
            // The tip is updated in place while item 0 is still a PageTipBean; after a refresh of
            // loaded orders the tip replaces them.
            if ((mRecyclerView.adapter as OrderListAdapter).items[0] is PageTipBean) {
                ((mRecyclerView.adapter as OrderListAdapter).items[0] as PageTipBean).tip = bean.tip
                ((mRecyclerView.adapter as OrderListAdapter).items[0] as PageTipBean).status =
                    bean.status
                ((mRecyclerView.adapter as OrderListAdapter).items[0] as PageTipBean).src =
                    bean.src
                (mRecyclerView.adapter as OrderListAdapter).notifyItemChanged(0)
            } else {
                (mRecyclerView.adapter as OrderListAdapter).updateData(listOf(bean), 1)
            }
        } else {
            //加载更多失败
            mRefreshLayout.finishLoadmore()
            showToast(bean.tip)
        }
    }

    override fun onUserVisible() {
        // sign is computed before "param" is added, so it covers only token, pageNo, status and
        // timestamp.
        val param = HashMap<String, String>()
        //加上其他固定参数
        param["token"] = AppUtils.getPreference(
            "token",
            ""
        )
        param["pageNo"] = page.toString()
        param["status"] = status.toString()
        // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000.
        param["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        param["sign"] = AppUtils.sign(param)
        // The descending view orders the keys in reverse lexicographic order: token, timestamp,
        // status, sign, pageNo. That order is serialised into the "param" entry, while the
        // individual fields stay in the map as well.
        val treeMap =
            TreeMap<String, String>(param).descendingMap()
        param["param"] = Gson().toJson(treeMap)
        // viewModel is created only in fetchData, so until then the safe call sends no request.
        viewModel?.loadOrderList(param, true)
    }

    //订单点击监听
    class OrderItemListener : ResultCallback {
        override fun onResult(
            position: Int,
            data: Any
        ) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
