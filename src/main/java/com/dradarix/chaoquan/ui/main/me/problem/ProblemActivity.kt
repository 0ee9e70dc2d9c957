/*
 * Shows the common-problems screen as a list whose first row starts as an empty page tip.
 * initViews sets up the toolbar and list; initListeners then gets MeViewModel, observes
 * problemData once and sends a signed request. Each result either fills the list or writes a
 * message into the tip row.
 */
package com.dradarix.chaoquan.ui.main.me.problem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.CommonProblemBean
import com.dradarix.chaoquan.data.bean.PageTipBean
import unnamed.ProblemListAdapter
import java.util.HashMap
import java.util.TreeMap
import kotlinx.android.synthetic.main.activity_problem.*
import unnamed.AppUtils
import unnamed.PageState
import unnamed.MeViewModel
import unnamed.ResultCallback

class ProblemActivity : BaseActivity() {

    private var viewModel: MeViewModel? = null

    override fun initViews() {
        initToolbar()
        initRecyclerView()
    }

    private fun initToolbar() {
        ivBack.setOnClickListener { finish() }
        tvToolBarTitle.text = "常见问题"
    }

    private fun initRecyclerView() {
        // 必须设置布局管理器
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The one placeholder PageTipBean must stay at position 0, because showPageTip can only
        // show a message by editing that item.
        mRecyclerView.adapter =
                ProblemListAdapter(
                        mutableListOf(PageTipBean("", 0, 0)),
                        ProblemItemListener())
        // 关闭条目变更动画
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
    }

    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // This check stops a second observer from being added if initListeners runs again, which
        // would handle every result twice.
        if (!viewModel!!.problemData!!.hasObservers()) {
            viewModel!!.problemData!!.observe(
                    this,
                    Observer { data ->
                        if (data != null) {
                            when (data.status) {
                                PageState.Content -> {
                                    dismissProgress()
                                    // After a Content, Empty or Error result, fetchProblems is
                                    // called again with an empty map and false. A null result does
                                    // not make this call.
                                    viewModel!!.fetchProblems(HashMap(), false)
                                    // The list is shown only when the response code is 1 and its
                                    // data is non-null. Any other response shows the failure tip.
                                    if (data.data!!.code == 1 && data.data!!.data != null) {
                                        showProblems(data.data!!.data!!)
                                    } else {
                                        showPageTip(buildPageTip("获取失败"))
                                    }
                                }
                                PageState.Empty -> {
                                    dismissProgress()
                                    viewModel!!.fetchProblems(HashMap(), false)
                                    showPageTip(buildPageTip("数据出错啦"))
                                }
                                PageState.Error -> {
                                    dismissProgress()
                                    viewModel!!.fetchProblems(HashMap(), false)
                                    // This assumes an Error state always carries a non-null error.
                                    showPageTip(buildPageTip(data.error!!.message))
                                }
                            }
                        } else {
                            dismissProgress()
                            showPageTip(buildPageTip("数据出错啦"))
                        }
                    })
        }

        requestProblems()
    }

    private fun showProblems(problems: CommonProblemBean) {
        // An empty list is not passed to the adapter, so the placeholder row stays and shows the
        // no-data tip.
        if (problems.list.isNotEmpty()) {
            val adapter =
                    (mRecyclerView.adapter as ProblemListAdapter)
            adapter.updateData(problems.list)
        } else {
            showPageTip(buildPageTip("暂无数据"))
        }
    }

    private fun showPageTip(pageTip: PageTipBean) {
        val adapter = (mRecyclerView.adapter as ProblemListAdapter)
        // If the first item is no longer a PageTipBean, the tip is dropped silently. Otherwise the
        // existing item is changed in place, and only row 0 is rebound.
        if (adapter.getItems()[0] is PageTipBean) {
            (adapter.getItems()[0] as PageTipBean).tip = pageTip.tip
            (adapter.getItems()[0] as PageTipBean).status = pageTip.status
            (adapter.getItems()[0] as PageTipBean).src = pageTip.src
            adapter.notifyItemChanged(0)
        }
    }

    private fun requestProblems() {
        val map = HashMap<String, String>()
        // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign is computed while the map holds only the timestamp, so it must come before the
        // sign and param entries are added.
        map["sign"] = AppUtils.sign(map)
        val gson = Gson()
        val param: String =
                gson.toJson(TreeMap(map).descendingMap())
        map["param"] = param
        // The request map ends up with three entries: timestamp, sign and param.
        viewModel?.fetchProblems(map, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_problem
    }

    class ProblemItemListener : ResultCallback {
        // 条目点击不做处理
        override fun onResult(index: Int, item: Any) {
        }
    }
}
