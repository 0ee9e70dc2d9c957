/*
 * Shows the user's team: a header with an avatar, a name and three member counts, above a
 * ViewPager of three TeamListFragment pages. initViews builds the toolbar, the rounded header
 * background and the pager. It links the three count tabs to pages 0 to 2 both ways: a tap moves
 * the pager, and a page change restyles the tabs. initListeners then gets MeViewModel, registers
 * one observer on its teamInfo, and only after that calls requestTeamInfo, which passes a signed
 * parameter map to loadTeamInfo; the observer fills the header from the reply.
 */
package com.dradarix.chaoquan.ui.main.me.team

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.UserTeamInfoBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import kotlinx.android.synthetic.main.activity_team.*
import unnamed.ActivityTeamBinding
import unnamed.AppUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import unnamed.PageState
import unnamed.MeViewModel
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import unnamed.RoundCornersTransform
import unnamed.TabPagerAdapter
import unnamed.TeamListFragment
import androidx.lifecycle.ViewModelProviders
import java.util.TreeMap

class TeamActivity : BaseActivity() {

    /**
     * Null until initListeners fetches it; requestTeamInfo uses ?. and skips the load if it is
     * still null.
     */
    private var viewModel: MeViewModel? = null

    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Filled together in initViews: index i of titles labels the fragment at index i, and that
     * index is the pager position used by the tab listener and onPageSelected.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun initViews() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        val tvToolBarTitle = findViewById<TextView>(R.id.tvToolBarTitle)
        tvToolBarTitle.text = "我的团队"

        Glide.with(this)
                .asBitmap()
                .apply(RequestOptions().transform(RoundCornersTransform(this, 9)))
                .load(R.drawable.ic_act_team_me_info)
                .into(findViewById<ImageView>(R.id.ivBg))

        (binding as ActivityTeamBinding).listener = View.OnClickListener {
            // Each count tab selects the page at the same index as its fragment; the background
            // change comes from onPageSelected, which setCurrentItem triggers, not from here.
            when (it.id) {
                R.id.tvTotalTeamMate -> mViewPager.setCurrentItem(0)
                R.id.tvDirectTeamMate -> mViewPager.setCurrentItem(1)
                R.id.tvIndirectTeamMate -> mViewPager.setCurrentItem(2)
            }
        }

        titles.add("全部队员")
        titles.add("直属队员")
        titles.add("推荐队员")
        // The strings "1" to "3" go to TeamListFragment.newInstance in page order, so page 0 gets
        // "1", page 1 gets "2" and page 2 gets "3".
        fragments.add(TeamListFragment.newInstance("1"))
        fragments.add(TeamListFragment.newInstance("2"))
        fragments.add(TeamListFragment.newInstance("3"))

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.mViewPager).adapter = pagerAdapter
        // With only three pages, a limit of 3 keeps every fragment's view alive once created, so
        // switching tabs does not destroy them.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Exactly one tab gets its own select_true drawable and the other two get
                // select_false; a position outside 0 to 2 leaves the backgrounds unchanged.
                when (position) {
                    0 -> {
                        tvTotalTeamMate.setBackgroundResource(R.drawable.ic_act_team_one_select_true)
                        tvDirectTeamMate.setBackgroundResource(R.drawable.ic_act_team_select_false)
                        tvIndirectTeamMate.setBackgroundResource(R.drawable.ic_act_team_select_false)
                    }
                    1 -> {
                        tvTotalTeamMate.setBackgroundResource(R.drawable.ic_act_team_select_false)
                        tvDirectTeamMate.setBackgroundResource(R.drawable.ic_act_team_two_select_true)
                        tvIndirectTeamMate.setBackgroundResource(R.drawable.ic_act_team_select_false)
                    }
                    2 -> {
                        tvTotalTeamMate.setBackgroundResource(R.drawable.ic_act_team_select_false)
                        tvDirectTeamMate.setBackgroundResource(R.drawable.ic_act_team_select_false)
                        tvIndirectTeamMate.setBackgroundResource(R.drawable.ic_act_team_three_select_true)
                    }
                }
            }

        })
    }

    override fun initListeners() {
        // ViewModelProviders returns the same MeViewModel instance for this activity, so a repeat
        // call would not create a new one.
        if( null == viewModel ) {
            viewModel = ViewModelProviders.of( this ).get( MeViewModel::class.java )
        }

        viewModel!!.run {
            // The hasObservers check keeps a second call of initListeners from adding another
            // observer, which would handle each result twice.
            if( !teamInfo!!.hasObservers() ) {
                teamInfo!!.observe( this@TeamActivity, object : Observer<ViewDataBean<ResultBean<UserTeamInfoBean>>?> {
                    override fun onChanged( t: ViewDataBean<ResultBean<UserTeamInfoBean>>? ) {
                        // A null value counts as a failure: the progress is hidden and a generic
                        // error toast is shown.
                        if( null == t ) {
                            dismissProgress()
                            showToast( "数据出错啦" )
                            return
                        }

                        when( t.status ) {
                            PageState.Content -> {
                                dismissProgress()
                                // Content, Empty and Error each hide the progress and call
                                // loadTeamInfo again with an empty map and false before acting on
                                // the result.
                                viewModel!!.loadTeamInfo(HashMap<String, String>(), false)
                                // Only code 1 with non-null data fills the header; any other
                                // reply, including code 1 with null data, shows a failure toast.
                                t.data!!.let { resultBean ->
                                    if (resultBean.code == 1 && null != resultBean.data) {

                                        val userTeamInfoBean = resultBean.data

                                        // The avatar URL is the fixed media host prefix followed
                                        // by headimgurl. It loads circle-cropped, and the same
                                        // thumbnail drawable shows while loading and on error.
                                        Glide.with(this@TeamActivity).asBitmap().apply(RequestOptions().circleCrop()
                                                .placeholder(R.drawable.ic_tribe_boy_thumb)
                                                .error(R.drawable.ic_tribe_boy_thumb))
                                                .load("http://media.example/" + userTeamInfoBean!!.list.headimgurl)
                                                .into(findViewById<ImageView>(R.id.ivUserImage))
                                        findViewById<TextView>(R.id.tvUserName).text = userTeamInfoBean.list.merchname
                                        // Each count is formatted with %s, so allteam, direct and
                                        // indirect appear in their string form whatever their
                                        // type.
                                        findViewById<TextView>(R.id.tvUserTotalTeamMateNum).text = String.format("全部队员：%s", userTeamInfoBean.list.allteam)
                                        findViewById<TextView>(R.id.tvUserDirectTeamMateNum).text = String.format("直属队员：%s", userTeamInfoBean.list.direct)
                                        findViewById<TextView>(R.id.tvUserIndirectTeamMateNum).text = String.format("推荐队员：%s", userTeamInfoBean.list.indirect)

                                    } else {
                                        showToast("获取失败")
                                    }
                                }

                            }
                            PageState.Empty -> {
                                dismissProgress()
                                viewModel!!.loadTeamInfo(HashMap<String, String>(), false)
                                showToast("数据出错啦")
                            }
                            PageState.Error -> {
                                dismissProgress()
                                viewModel!!.loadTeamInfo(HashMap<String, String>(), false)
                                // The toast text comes from buildPageTip applied to the error's
                                // message.
                                showToast( buildPageTip(t.error!!.message).tip )
                            }
                        }

                    }

                })
            }

        }

        requestTeamInfo()
    }

    /**
     * 请求团队信息
     */
    private fun requestTeamInfo(){

        // Order matters: sign is computed from token, pageNo and timestamp only, before param is
        // put into the same map, so param is not part of the signed input.
        val hashMap = HashMap<String, String>()
        hashMap["token"] = AppUtils.getPreference("token", "")
        hashMap["pageNo"] = "0"
        // Seconds, not milliseconds: for example, 1700000000123 ms divided by 1000 gives
        // "1700000000".
        hashMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        hashMap["sign"] = AppUtils.sign(hashMap)

        // TreeMap sorts the four keys as pageNo, sign, timestamp, token, and descendingMap
        // reverses that order. The JSON therefore lists token, timestamp, sign, pageNo, and the
        // map sent afterwards holds those four keys plus param.
        val param = Gson().toJson(TreeMap(hashMap).descendingMap())

        hashMap["param"] = param

        // Passes the full map, including param, with true; the observer's own calls pass an empty
        // map and false.
        viewModel?.loadTeamInfo( hashMap, true )

    }


    /**
     * The layout supplies mViewPager and the three count tabs that initViews reaches through
     * findViewById and the synthetic properties.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_team
    }
}
