/*
 * Runs a profile screen that shows a user-center header and a paged goods list in one
 * RecyclerView, inside a pull-to-refresh layout. onUserVisible sends a signed request for
 * user-center data. The observer registered in fetchData then loads that data into the adapter,
 * stores the invite code and calls requestGoodList. The goods observer fills the list and advances
 * pageNo. pageNo and isRefreshing are shared by every result path: they decide which refresh
 * indicator is finished and whether a failure is shown in the header tip item or as a toast.
 * Adapter clicks come back as numeric codes that open screens or copy the invite code, and
 * scrolling fades the toolbar by the header's offset.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.ui.main.home.good.GoodDetailActivity
import com.dradarix.chaoquan.ui.main.me.about.AboutUsActivity
import com.dradarix.chaoquan.ui.main.me.customerservice.CustomerServiceActivity
import com.dradarix.chaoquan.ui.main.me.invite.InviteFriendActivity
import com.dradarix.chaoquan.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.chaoquan.ui.main.me.newteach.NewTeachActivity
import com.dradarix.chaoquan.ui.main.me.order.OrderActivity
import com.dradarix.chaoquan.ui.main.me.problem.ProblemActivity
import com.dradarix.chaoquan.ui.main.me.profit.ProfitActivity
import com.dradarix.chaoquan.ui.main.me.setting.SettingActivity
import com.dradarix.chaoquan.ui.main.me.team.TeamActivity
import kotlinx.android.synthetic.main.fragment_me.*
import java.util.TreeMap
import kotlin.math.abs

/**
 * Results arrive only through observers that fetchData registers, so onUserVisible and
 * requestGoodList do nothing until fetchData has created viewModel.
 */
class MeFragment: BaseFragment() {

    companion object {

        fun newInstance() = MeFragment().apply { arguments = Bundle() }
    }

    /**
     * Created lazily in fetchData; callers before that use safe calls and send no request.
     */
    private var viewModel: MeViewModel? = null
    /**
     * Next goods page to request: it is reset to 1 on pull-to-refresh, state restore and a
     * "freshBalance" event, and advanced only when a non-empty page arrives.
     */
    private var pageNo = 1
    /**
     * True for a pull-to-refresh and false for a load-more; it starts true so the first load
     * finishes the refresh indicator.
     */
    private var isRefreshing = true
    /**
     * Set to 20% of the screen width in pixels, so a 1080 px wide screen gives 216.0.
     */
    private var scrollThreshold = 0.0
    /**
     * The view at adapter position 0, cached on the first scroll-state change and cleared on
     * restore.
     */
    private var headerView: View? = null
    /**
     * Stays empty until user-center data arrives; code 8 refuses to open the share screen while it
     * is empty.
     */
    private var inviteCode = ""

    override fun initView() {
        setupRecyclerView()
        setupRefreshLayout()
    }

    private fun copyToClipboard(copyText: String){
        // The context!! call throws if the fragment is detached when the click arrives.
        val clipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", copyText)
        clipboardManager.primaryClip = clip

        showToast("邀请码已复制")
    }

    private fun setupRecyclerView() {

        scrollThreshold = AppUtils.getScreenMetrics(context!!).widthPixels * 0.2

        val lm = LinearLayoutManager(context)
        mRecyclerView.layoutManager = lm
        // The list starts with one PageTipBean placeholder at position 0, and showPageTipView
        // writes page-1 errors into it only while it is still at that position.
        mRecyclerView.adapter = MeFragmentListAdapter(
            mutableListOf(PageTipBean("", 0, 0)),
            this,
            listener = object : ResultCallback{
                override fun onResult(code: Int, result: Any) {
                    // Code 0 must carry a String and code 15 a TaobaoGoodBean, or the casts throw;
                    // codes with no branch here, such as 7 and 11, are ignored.
                    when(code){
                        0 ->{
                            copyToClipboard(result as String)
                        }
                        1 -> startActivity(Intent(context, SettingActivity::class.java))
                        2,4 -> startActivity(Intent(context, ProfitActivity::class.java))
                        3,10 -> startActivity(Intent(context, InviteFriendActivity::class.java))
                        5 -> startActivity(Intent(context, OrderActivity::class.java))
                        6 -> startActivity(Intent(context, TeamActivity::class.java))
                        8 -> {
                            if (inviteCode != ""){
                                startActivity(Intent(context, ShareInvitePicActivity::class.java))
                            }else{
                                showToast("暂时不能邀请")
                            }
                        }
                        9 -> startActivity(Intent(context,NewTeachActivity::class.java))
                        12 -> startActivity(Intent(context, ProblemActivity::class.java))
                        13 -> startActivity(Intent(context, CustomerServiceActivity::class.java))
                        14 -> startActivity(Intent(context, AboutUsActivity::class.java))
                        15 -> {
                            val intent = Intent(context, GoodDetailActivity::class.java)
                            intent.putExtra("good", result as TaobaoGoodBean)

                            startActivity(intent)
                        }

                    }
                }

            }
        )


        mRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (headerView == null){
                    // findViewByPosition returns null if position 0 is not laid out, so the lookup
                    // is repeated on each state change until it finds the view.
                    headerView = (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(0)
                }


            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (headerView != null){
                    // The header's top goes negative as it scrolls up, so abs turns it into the
                    // distance scrolled.
                    updateToolbarAlpha(abs(headerView!!.top))
                }

            }
        })


    }

    private fun setupRefreshLayout(){
        mRefreshLayout.setFloatRefresh(true)
        mRefreshLayout.setAutoLoadMore(true)
        mRefreshLayout.setEnableLoadmore(true)
        mRefreshLayout.setEnableOverScroll(false)
        val header = ProgressLayout(context)
        header.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)

        mRefreshLayout.setHeaderView(header)
        val footer = LoadingView(context)
        mRefreshLayout.setBottomView(footer)
        mRefreshLayout.setOnRefreshListener(object: RefreshListenerAdapter(){

            // Only the user center is reloaded here; its success path then requests goods page 1.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                isRefreshing = true
                pageNo = 1
                onUserVisible()
            }

            // Requests the current pageNo, which showGoodList has already moved past the last page
            // shown.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                isRefreshing = false
                requestGoodList()
            }
        })
    }

    override fun fetchData() {
        if (viewModel == null){
            viewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // This check stops a repeat fetchData from adding duplicate observers, because both
        // observers are registered only while the user-center data has none.
        if (!viewModel!!.userCenterData()!!.hasActiveObservers()){

            viewModel!!.userCenterData()!!.observe(this, Observer {

                if (it == null){
                    dismissLoading()
                    showPageTipView(toPageTip("数据出错啦"))
                    return@Observer
                }

                when(it.status) {
                    PageState.Content -> {
                        dismissLoading()


                        // This call is repeated with an empty map and false after every handled
                        // result, in both observers.
                        viewModel!!.loadUserCenter(hashMapOf(), false)

                        if (it.data!!.code == 1 && it.data!!.data != null) {

                            inviteCode = it.data!!.data!!.list.requestcode

                            val adapter = mRecyclerView.adapter as MeFragmentListAdapter
                            adapter.replaceItems(
                                mutableListOf(it.data!!.data!!.list),
                                requestCode = 1
                            )

                            // Goods are requested only after the user center loads successfully,
                            // so a failed user-center load never triggers a goods request.
                            requestGoodList()
                        } else {
                            showPageTipView(toPageTip("获取失败"))
                        }
                    }
                    PageState.Error -> {
                        dismissLoading()
                        viewModel!!.loadUserCenter(hashMapOf(), false)
                        showPageTipView(toPageTip(it.error!!.message))
                    }

                    PageState.Empty -> {
                        dismissLoading()
                        viewModel!!.loadUserCenter(hashMapOf(), false)
                        showPageTipView(toPageTip("数据出错啦"))
                    }

                    else -> {

                    }

                }

            })

            viewModel!!.goodListData()!!.observe(this, Observer {

                if (it == null){
                    dismissLoading()
                    showPageTipView(toPageTip("数据出错啦"))
                    return@Observer
                }

                when(it.status){
                    PageState.Content -> {

                        dismissLoading()

                        viewModel!!.loadGoodList(hashMapOf(), false)

                        if (it.data!!.code == 1 && it.data!!.data != null) {
                            // The server response nests the goods list under
                            // list.result_list.map_data.
                            showGoodList(list = it.data!!.data!!.list.result_list.map_data)
                        } else {
                            showPageTipView(toPageTip("获取失败"))
                        }
                    }

                    PageState.Error ->{

                        dismissLoading()

                        viewModel!!.loadGoodList(hashMapOf(), false)
                        showPageTipView(toPageTip(it.error!!.message))
                    }

                    PageState.Empty ->{

                        dismissLoading()

                        viewModel!!.loadGoodList(hashMapOf(), false)
                        showPageTipView(toPageTip("数据出错啦"))
                    }

                    else -> {

                    }

                }

            })

        }

    }

    private fun requestGoodList(){

        val map = hashMapOf<String,String>()

        // Falls back to the literal placeholder when the "adzond_id" preference is empty, and
        // reads that preference a second time when it is not.
        map["adzoneid"] = if (AppUtils.getPreference("adzond_id", "") == "") "YOUR_ADZONE_ID" else AppUtils.getPreference("adzond_id", "")
        map["pageNo"] = pageNo.toString()
        map["device_value"] = AppUtils.md5(AppUtils.getDeviceId())
        map["device_type"] = "IMEI"
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The signature is computed before "sign" is inserted, so it covers only the five fields
        // above.
        map["sign"] = AppUtils.sign(map)
        // The parameter string is a JSON copy in descending key order (timestamp, sign, pageNo,
        // device_value, device_type, adzoneid) and is added after the signature, so it includes
        // the sign but not itself.
        map["param"] = Gson().toJson(TreeMap(map).descendingMap())

        viewModel?.loadGoodList(map, true)

    }

    private fun showGoodList(list: List<TaobaoGoodBean>){

        // Only the first page of a pull-to-refresh (or the first load) ends the refresh indicator;
        // every other page ends the load-more indicator.
        if (pageNo == 1 && isRefreshing){
            mRefreshLayout.finishRefreshing()
        }else{
            mRefreshLayout.finishLoadmore()
        }

        if(list.isEmpty()){
            showToast(if (pageNo == 1) "暂无相关商品" else "暂无更多商品")
        }else{
            // Advancing only on a non-empty page means an empty load-more asks for the same page
            // again next time.
            pageNo++
            val adapter = mRecyclerView.adapter as MeFragmentListAdapter

            adapter.replaceItems(list, requestCode = 0)

        }
    }

    private fun showPageTipView(pageTipBean: PageTipBean){
        // Failures on page 1 show in the list, while failures on later pages end the load-more
        // indicator and only show a toast.
        if (pageNo == 1){
            if (isRefreshing){
                mRefreshLayout.finishRefreshing()
            }else{
                mRefreshLayout.finishLoadmore()
            }

            // Once user-center data has replaced the placeholder, item 0 is no longer a
            // PageTipBean and the tip is dropped, leaving only the finished indicator.
            if((mRecyclerView.adapter as MeFragmentListAdapter).getItems()[0] is PageTipBean){

                ((mRecyclerView.adapter as MeFragmentListAdapter).getItems()[0] as PageTipBean)
                        .tip = pageTipBean.tip
                ((mRecyclerView.adapter as MeFragmentListAdapter).getItems()[0] as PageTipBean)
                    .status = pageTipBean.status
                ((mRecyclerView.adapter as MeFragmentListAdapter).getItems()[0] as PageTipBean)
                    .src = pageTipBean.src
                 (mRecyclerView.adapter as MeFragmentListAdapter).notifyItemChanged(0)
            }
        }else{
            mRefreshLayout.finishLoadmore()
            showToast(pageTipBean.tip)
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_me
    }

    override fun onUserVisible() {

        val map = hashMapOf<String,String>()

        // The token may be empty when no preference is stored; it is still signed and sent.
        map["token"] = AppUtils.getPreference("token", "")
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        map["sign"] = AppUtils.sign(map)
        // Descending key order gives token, timestamp, sign in the JSON.
        map["param"] = Gson().toJson(TreeMap(map).descendingMap())

        viewModel?.loadUserCenter(map, true)
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)

        // The cached header is cleared because the restored view hierarchy holds new views, and
        // the threshold is recomputed for the current screen.
        pageNo = 1
        scrollThreshold = AppUtils.getScreenMetrics(context!!).widthPixels * 0.2
        headerView = null
        onUserVisible()
    }

    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = [
            Tag("freshBalance")
        ]
    )
    /**
     * Any "freshBalance" event reloads the user center, and the goods after it from page 1. The
     * payload is ignored.
     */
    fun receiveData(fresh: String){
        pageNo = 1
        onUserVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Fades the toolbar in as the list header scrolls out of view.
    private fun updateToolbarAlpha(amountDistance: Int){
        // At zero offset the header is fully in place and the toolbar is hidden; returning here
        // also skips the division below.
        if (amountDistance == 0){
            if (mToolBarContainer != null){
                mToolBarContainer.alpha = 0f
            }
            return
        }

        // With a 216.0 threshold, a distance of 108 gives alpha 0.5 and any distance of 216 or
        // more gives 1.
        if (abs(amountDistance) >= scrollThreshold){
            if (mRefreshLayout != null
                && mToolBarContainer != null){
                mToolBarContainer.alpha = 1f
            }
        }else{
            if (mRefreshLayout != null){
                // The ratio stays below 1 because this branch runs only when the distance is under
                // the threshold.
                val alpha = abs(amountDistance).toDouble() / scrollThreshold
                if (mToolBarContainer != null){
                    mToolBarContainer.alpha = alpha.toFloat()
                }
            }
        }
    }
}
