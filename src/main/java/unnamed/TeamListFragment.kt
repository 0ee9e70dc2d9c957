/*
 * Shows a paged, pull-to-refresh list of team members and lets the user set a remark on one of
 * them. onUserVisible builds a signed request map for the current page and passes it to
 * MeViewModel. The LiveData observers registered in fetchData route the replies to renderList or
 * renderPageTip. pageNo and isRefresh are shared between the refresh callbacks, the request
 * builder and the renderers. They decide which page is asked for and whether the refresh or the
 * load-more spinner is finished.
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
import com.dradarix.chaoquan.data.bean.UserTeamMemberBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import kotlinx.android.synthetic.main.fragment_team.*
import java.util.TreeMap

class TeamListFragment : BaseFragment() {
    companion object{
        /**
         * The type string is carried in the arguments Bundle, so initView can read it back after
         * the fragment is recreated.
         */
        fun newInstance(type:String)=TeamListFragment().apply {
            arguments=Bundle().apply {
                putString("type",type)
            }
        }
    }

    private var type=""
    /**
     * Next page to request; it is zero-based and only advances after a non-empty page has been
     * rendered.
     */
    private var pageNo = 0
    /**
     * Adapter row whose remark is being edited, kept so the remark observer can update that row
     * once the server replies.
     */
    private var selectedPosition = 0
    private var remark = ""
    /**
     * True for a pull-to-refresh and false for a load-more; it picks which spinner renderList and
     * renderPageTip finish.
     */
    private var isRefresh = true
    private var viewModel: MeViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_team
    }

    override fun initView() {
        // Instances from newInstance always carry arguments; the "1" default applies only when the
        // key is absent or null.
        type=arguments!!.getString("type","1")
        initRecyclerView()
        initRefreshLayout()
    }

    private fun initRecyclerView(){
        mRecyclerView.layoutManager= LinearLayoutManager(context)
        mRecyclerView.adapter= TeamMemberAdapter(
            type,
            mutableListOf<Any>(PageTipBean("",0,0)),
            object : ResultCallback {
                override fun onResult(position: Int, item: Any) {
                    selectedPosition = position
                    val bean=item as UserTeamMemberBean
                    // The dialog reports the entered text as item; an empty string only shows a
                    // toast, and any other text is stored in remark and submitted.
                    UserNoteDialog(context!!, R.style.DialogStyle, object : ResultCallback {
                        override fun onResult(position: Int, item: Any) {
                            when(item){
                                ""->{
                                    showToast("请输入新用户名")
                                }else->{
                                    remark=item as String
                                    submitRemark(bean.id)
                                }
                            }
                        }
                    }).show()
                }
            }
        )
    }

    private fun submitRemark(id:String) {
        val map = hashMapOf<String, String>()
        map["token"] = AppUtils.getPreference("token", "")
        map["id"]=id
        map["remark"]=remark
        // Unix time in seconds, e.g. 1700000000123 ms becomes "1700000000".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign is computed before "param" is added, so it covers only token, id, remark and
        // timestamp.
        map["sign"] = AppUtils.sign(map)
        // The signed fields are also sent as JSON in descending key order
        val param = Gson().toJson(TreeMap<String, String>(map).descendingMap())
        map["param"] = param

        viewModel?.remarkTeamMember(map, true)
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val refreshView = ProgressLayout(context)
        refreshView.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        mRefreshLayout.setHeaderView(refreshView)
        mRefreshLayout.setBottomView(LoadingView(context))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // A refresh restarts from page 0, so the next successful page is handed to the
                // adapter as page 1.
                pageNo = 0
                isRefresh = true
                onUserVisible()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // pageNo is left as is, so the request asks for the page after the last non-empty
                // one.
                isRefresh = false
                onUserVisible()
            }
        })
    }

    override fun fetchData() {
        // The ViewModel is created lazily on the first fetch and reused after that.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // Both observers are registered together only while the team list has none, so repeated
        // fetchData calls do not stack observers.
        if (!viewModel!!.teamListLiveData()!!.hasObservers()) {
            viewModel!!.teamListLiveData()!!.observe(this, Observer<ViewDataBean<ResultBean<List<UserTeamMemberBean>>>> {
                    if(it==null){
                        renderPageTip(toPageTip("数据出错啦"))
                    } else when (it.status) {
                        PageState.Content -> {
                            // Every state first calls fetchTeamList with an empty map and false,
                            // before the result is rendered.
                            viewModel!!.fetchTeamList(hashMapOf(), false)
                            // A code of 1 is treated as success; any other code is shown as a
                            // failure tip.
                            if (it.data!!.code == 1) {
                                renderList(it.data.data!!)
                            } else {
                                renderPageTip(toPageTip("获取失败"))
                            }
                        }
                        PageState.Empty -> {
                            viewModel!!.fetchTeamList(hashMapOf(), false)
                            renderPageTip(toPageTip("数据出错啦"))
                        }
                        PageState.Error -> {
                            viewModel!!.fetchTeamList(hashMapOf(), false)
                            renderPageTip(toPageTip(it.error!!.message))
                        }
                    }
                })
            viewModel!!.remarkLiveData()!!.observe(this, Observer<ViewDataBean<ResultBean<Any>>> {
                if(it==null){
                    renderPageTip(toPageTip("数据出错啦"))
                } else when (it.status) {
                    PageState.Content -> {
                        viewModel!!.remarkTeamMember(hashMapOf(), false)
                        if (it.data!!.code == 1) {
                            showToast("备注成功")
                            (mRecyclerView.adapter as TeamMemberAdapter).updateRemark(selectedPosition, remark)
                        } else {
                            showToast("备注失败")
                        }
                    }
                    PageState.Empty -> {
                        viewModel!!.remarkTeamMember(hashMapOf(), false)
                        renderPageTip(toPageTip("数据出错啦"))
                    }
                    PageState.Error -> {
                        viewModel!!.remarkTeamMember(hashMapOf(), false)
                        renderPageTip(toPageTip(it.error!!.message))
                    }
                }
            })
        }
    }

    private fun renderList(list: List<UserTeamMemberBean>) {
        // Example: on the first load pageNo is 0 and isRefresh is true, so the refresh spinner is
        // closed. A load-more on page 1 closes the load-more footer instead.
        if (pageNo == 0 && isRefresh) {
            mRefreshLayout.finishRefreshing()
        } else {
            mRefreshLayout.finishLoadmore()
        }
        if (list.isNotEmpty()) {
            // It is incremented before updateData, so the adapter gets 1 for the first page, 2 for
            // the second, and so on.
            pageNo++
            (mRecyclerView.adapter as TeamMemberAdapter).updateData(list, pageNo)
        } else {
            // An empty first page shows a full-page tip. An empty later page reaches the toast
            // branch in renderPageTip, because pageNo is then above zero.
            renderPageTip(toPageTip(if (pageNo == 0) "暂无队员" else "暂无更多队员"))
        }
    }

    private fun renderPageTip(tipBean: PageTipBean) {
        // Only while nothing has been loaded does the tip replace the list content; after that it
        // appears as a toast.
        if (pageNo == 0) {
            if(isRefresh) mRefreshLayout.finishRefreshing() else mRefreshLayout.finishLoadmore()
            // The tip is written into the PageTipBean seeded as the adapter's first item; after a
            // refresh of loaded members the tip replaces them.
            if ((mRecyclerView.adapter as TeamMemberAdapter).items[0] is PageTipBean) {
                ((mRecyclerView.adapter as TeamMemberAdapter).items[0] as PageTipBean).tip = tipBean.tip
                ((mRecyclerView.adapter as TeamMemberAdapter).items[0] as PageTipBean).status = tipBean.status
                ((mRecyclerView.adapter as TeamMemberAdapter).items[0] as PageTipBean).src = tipBean.src
                (mRecyclerView.adapter as TeamMemberAdapter).notifyItemChanged(0)
            } else {
                (mRecyclerView.adapter as TeamMemberAdapter).updateData(listOf(tipBean), 1)
            }
        } else {
            // Once pages are loaded, tips can only come from a load-more, so only the footer is
            // closed.
            mRefreshLayout.finishLoadmore()
            showToast(tipBean.tip)
        }
    }

    override fun onUserVisible() {
        val map = hashMapOf<String, String>()
        map["token"] = AppUtils.getPreference("token", "")
        map["pageNo"] = pageNo.toString()
        // The type field is sent only when non-empty.
        if(type!=""){
            map["type"]=type
        }
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The request is signed the same way as submitRemark: the sign covers the fields before
        // "param" is added, and param holds them as descending-key JSON.
        map["sign"] = AppUtils.sign(map)
        val param = Gson().toJson(TreeMap<String, String>(map).descendingMap())
        map["param"] = param
        viewModel?.fetchTeamList(map, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
