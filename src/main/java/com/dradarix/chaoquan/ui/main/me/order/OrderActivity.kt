/*
 * Shows the user's orders as four swipeable tabs, each an OrderListFragment created with its own
 * state code. initViews sets up the toolbar first and then builds matching title and fragment
 * lists, hands both to a TabPagerAdapter on the ViewPager, and finally links the TabLayout to that
 * pager.
 */
package com.dradarix.chaoquan.ui.main.me.order

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import unnamed.OrderListFragment
import unnamed.TabPagerAdapter

class OrderActivity : BaseActivity() {

    /**
     * Kept in step with fragments: the title at index i belongs to the fragment at index i, so
     * both lists must be filled in the same order.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private var adapter: TabPagerAdapter? = null

    override fun initViews() {
        setupToolbar()
        setupViewPager()
    }

    private fun setupToolbar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "我的订单"
    }

    private fun setupViewPager() {
        titles.add("全部")
        titles.add("已付款")
        titles.add("已结算")
        titles.add("已失效")

        // Order state passed to each tab's list
        fragments.add(OrderListFragment.newInstance(4))
        fragments.add(OrderListFragment.newInstance(1))
        fragments.add(OrderListFragment.newInstance(2))
        fragments.add(OrderListFragment.newInstance(0))

        adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.mViewPager).adapter = adapter
        // Four matches the tab count, so every page stays alive instead of being recreated when
        // swiped away.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 4
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order
    }

}
