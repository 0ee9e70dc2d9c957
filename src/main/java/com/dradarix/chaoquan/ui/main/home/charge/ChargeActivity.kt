/*
 * Shows a two-page recharge screen in a ViewPager, with page 0 for phone credit and page 1 for
 * video membership. Clicking a tab's icon or label only moves the pager. The pager's
 * onPageSelected then restyles the tabs by clearing the tab at the old currentPosition, storing
 * the new position and highlighting that tab. currentPosition starts at 0. Nothing here styles the
 * tabs at start, so they change only when the page changes.
 */
package com.dradarix.chaoquan.ui.main.home.charge

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import unnamed.PhoneMoneyFragment
import unnamed.TabPagerAdapter
import unnamed.VideoVipFragment
import androidx.core.content.ContextCompat

class ChargeActivity : BaseActivity() {

    private var currentPosition: Int = 0
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private lateinit var pagerAdapter:TabPagerAdapter
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_charge
    }

    override fun initViews() {
        setupToolbar()
        setupPager()
        setupTabClicks()
    }

    /**
     * The handlers only set currentItem. Changing the page fires onPageSelected, which does all of
     * the tab styling.
     */
    private fun setupTabClicks() {
        (viewId(R.id.ivPhoneMoney) as ImageView).setOnClickListener {
            (viewId(R.id.mViewPager) as ViewPager).currentItem = 0
        }
        (viewId(R.id.tvPhoneMoney) as TextView).setOnClickListener {
            (viewId(R.id.mViewPager) as ViewPager).currentItem = 0
        }
        (viewId(R.id.ivVideoVip) as ImageView).setOnClickListener {
            (viewId(R.id.mViewPager) as ViewPager).currentItem = 1
        }
        (viewId(R.id.tvVideoVip) as TextView).setOnClickListener {
            (viewId(R.id.mViewPager) as ViewPager).currentItem = 1
        }
    }

    private fun setupToolbar() {
        (viewId(R.id.ivBack) as ImageView).setOnClickListener { finish() }
        (viewId(R.id.tvToolBarTitle) as TextView).text = "充值中心"
    }

    private fun setupPager() {
        // The list order must match the tab positions used in the click handlers and the when
        // branches: index 0 is phone credit and index 1 is video.
        titles.add("话费及流量")
        titles.add("视频娱乐")

        fragments.add(PhoneMoneyFragment.newInstance())
        fragments.add(VideoVipFragment.newInstance())

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        (viewId(R.id.mViewPager) as ViewPager).apply {
            adapter = pagerAdapter
            // With a limit of 2 and only two pages, both fragments stay alive while the user
            // swipes between them.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The order matters, because unselectCurrentTab reads the old currentPosition.
                // Moving from page 0 to page 1 first clears tab 0, then sets currentPosition to 1,
                // then highlights tab 1.
                override fun onPageSelected(position: Int) {
                    unselectCurrentTab()
                    currentPosition = position
                    selectCurrentTab()
                }

            })
        }
    }

    /**
     * 未选中
     */
    private fun unselectCurrentTab() {
        // Any position other than 0 or 1 matches no branch, so no tab changes.
        when (currentPosition) {
            0 -> {
                (viewId(R.id.ivPhoneMoney) as ImageView).setImageResource(R.drawable.ic_charge_phone_money_no_select)
                (viewId(R.id.tvPhoneMoney) as TextView).setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_normal_text_color))
            }
            1 -> {
                (viewId(R.id.ivVideoVip) as ImageView).setImageResource(R.drawable.ic_charge_video_vip_no_select)
                (viewId(R.id.tvVideoVip) as TextView).setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_normal_text_color))
            }
        }
    }

    /**
     * 选中
     */
    private fun selectCurrentTab() {
        // The selected look uses the selected drawables and act_charge_text_color_new, in place of
        // the normal nav text color.
        when (currentPosition) {
            0 -> {
                (viewId(R.id.ivPhoneMoney) as ImageView).setImageResource(R.drawable.ic_charge_phone_money_select)
                (viewId(R.id.tvPhoneMoney) as TextView).setTextColor(ContextCompat.getColor(this,R.color.act_charge_text_color_new))
            }
            1 -> {
                (viewId(R.id.ivVideoVip) as ImageView).setImageResource(R.drawable.ic_charge_video_vip_select)
                (viewId(R.id.tvVideoVip) as TextView).setTextColor(ContextCompat.getColor(this,R.color.act_charge_text_color_new))
            }
        }
    }

    // looks views up once and caches them by id
    override fun viewId(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        // A missing view is cached as null and looked up again on each later call for that id.
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

}
