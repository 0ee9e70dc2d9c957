/*
 * Hosts two HeadlineItemFragment pages in a tabbed ViewPager under a collapsing AppBarLayout, all
 * inside a TwinklingRefreshLayout whose pull-to-refresh and load-more are switched on and off by
 * how far the app bar is collapsed. initView must run after the view exists, since every step
 * reads view!!; it sets the toolbar height, the offset listener, the tabs and the refresh layout
 * in that order. The offset listener and setListAtBottom share verticalOffset and listAtBottom and
 * apply one rule for load-more. The refresh and load-more callbacks forward to the visible page
 * and record in refresh which one ran, so finishRefreshOrLoadMore can close the matching
 * animation.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.dradarix.chaoquan.R
import kotlin.math.abs

class HeadLineFragment : BaseFragment() {

    /**
     * Created once in initTabs and kept as the pager's adapter.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Last offset reported by the app bar listener; it stays 0 until the first callback, so
     * setListAtBottom treats the bar as expanded until then and keeps load-more off.
     */
    private var verticalOffset = 0

    private var statusBarHeight = 0

    /**
     * Load-more is enabled only when this is true and the app bar is fully collapsed.
     */
    private var listAtBottom = false

    private val titles = ArrayList<String>()

    private val fragments = ArrayList<Fragment>()

    /**
     * Guards initTabs so that a second initView call does not append the titles and pages again
     * and leave four entries.
     */
    private var firstLoad = true

    /**
     * True when onRefresh ran last and false after onLoadMore; it starts true.
     */
    private var refresh = true

    fun isListAtBottom(): Boolean {
        return listAtBottom
    }

    /**
     * Stores the flag, then reapplies the listener's load-more rule without touching refresh. With
     * a scroll range of 300, an offset of -300 gives 300 >= 300, so load-more follows
     * listAtBottom; an offset of -120 keeps it off.
     */
    fun setListAtBottom(listAtBottom: Boolean) {
        this.listAtBottom = listAtBottom
        if (verticalOffset == 0) {
            view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadmore(false)
        } else {
            val verticalOffset = abs(verticalOffset)
            if (verticalOffset >= view!!.findViewById<AppBarLayout>(R.id.mAppBar).totalScrollRange) {
                view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadmore(
                    listAtBottom
                );
            } else {
                view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadmore(false);
            }
        }
    }

    override fun initView() {
        initToolbar()
        initAppBarListener()
        initTabs()
        initRefreshLayout()
    }

    private fun initToolbar() {
        // Toolbar height is set to the status bar height
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is not found, which leaves statusBarHeight at
        // 0 and the toolbar 0 pixels high.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        val toolbar = view!!.findViewById<Toolbar>(R.id.mToolBar)
        // The toolbar's old layout params are replaced with CollapsingToolbarLayout.LayoutParams,
        // so the toolbar has to sit inside a CollapsingToolbarLayout.
        toolbar.layoutParams = CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
    }

    private fun initAppBarListener() {
        // Refresh only while fully expanded, load more only while fully collapsed
        view!!.findViewById<AppBarLayout>(R.id.mAppBar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The offset is 0 when fully expanded and grows negative while collapsing. It is
                // kept so setListAtBottom can reapply the rule later.
                this@HeadLineFragment.verticalOffset = verticalOffset
                if (verticalOffset == 0) {
                    view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableRefresh(true);
                    view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadmore(false);
                } else {
                    val verticalOffset1 = abs(verticalOffset)
                    // The >= makes the end position, where abs(offset) equals the scroll range,
                    // count as fully collapsed.
                    if (verticalOffset1 >= appBarLayout!!.getTotalScrollRange()) {
                        view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableRefresh(false);
                        view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadmore(listAtBottom);
                    } else {
                        view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableRefresh(false);
                        view?.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout)?.setEnableLoadmore(false);
                    }
                }
            }

        })
    }

    private fun initTabs() {
        if (firstLoad) {
            titles.add("精选商品")
            titles.add("宣传素材")
            fragments.add(HeadlineItemFragment.newInstance(1))
            fragments.add(HeadlineItemFragment.newInstance(2))
            pagerAdapter = TabPagerAdapter(childFragmentManager, fragments, titles)
            view!!.findViewById<ViewPager>(R.id.mViewPager).adapter = pagerAdapter
            // With only two pages, a limit of 2 keeps both pages alive while the other tab is
            // shown.
            view!!.findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 2
            view!!.findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.mViewPager))
            // Tab margin: screen width minus the text width of 8 characters, spread over 4 gaps
            val tabMargin = AppUtils.px2dp(context!!, (AppUtils.getScreenMetrics(context!!).widthPixels - AppUtils.sp2px(context!!, 17f) * 8).toFloat() / 4.0f)
            // The margin is computed once beforehand, and setTabMargins runs later from the
            // TabLayout's message queue, after initTabs has returned.
            view!!.findViewById<TabLayout>(R.id.mTabLayout).post {
                AppUtils.setTabMargins(
                    context!!,
                    view!!.findViewById<TabLayout>(R.id.mTabLayout),
                    tabMargin,
                    tabMargin
                )
            }
            firstLoad = false
        }
    }

    private fun initRefreshLayout() {
        // Load-more starts enabled here; from then on, the app bar listener and setListAtBottom
        // switch it.
        view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setFloatRefresh(true);
        view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setAutoLoadMore(true);
        view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableLoadmore(true);
        view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setEnableOverScroll(false);
        val progressLayout = ProgressLayout(context)
        progressLayout.setColorSchemeResources(R.color.act_main_bot_nav_select_text_color_new)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setHeaderView(progressLayout);
        view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setBottomView(LoadingView(context));
        view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object :
            RefreshListenerAdapter() {
            // The cast holds because initTabs fills fragments only with HeadlineItemFragment. The
            // current page is reset to page 0 and then reloaded.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                refresh = true
                (fragments[view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem] as HeadlineItemFragment).setPageNo(0)
                (fragments[view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem] as HeadlineItemFragment).onUserVisible()
            }

            // Reloads the current page without resetting its page number, and records refresh =
            // false for finishRefreshOrLoadMore.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                refresh = false
                (fragments[view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem] as HeadlineItemFragment).onUserVisible()
            }

        })
    }

    /**
     * Ends the refresh or the load-more, according to which listener callback ran last.
     */
    fun finishRefreshOrLoadMore() {
        // If a refresh and a load-more overlap, only the one whose callback ran last is finished.
        if (refresh) {
            view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishRefreshing();
        } else {
            view!!.findViewById<TwinklingRefreshLayout>(R.id.mRefreshLayout).finishLoadmore();
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_head_line
    }

    override fun onUserVisible() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches an empty argument Bundle, and this fragment reads no arguments from it.
         */
        fun newInstance(): HeadLineFragment {
            val headLineFragment = HeadLineFragment()
            val bundle = Bundle()
            headLineFragment.arguments = bundle
            return headLineFragment
        }
    }


}
