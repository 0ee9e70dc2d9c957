/*
 * Hosts a four-page pager behind a custom bottom tab bar and saves images requested over an event
 * bus. initViews fills the titles and fragments and wires up the pager. It then builds one custom
 * tab view per page, tagged with its index. A tap on a tab moves the pager. onPageSelected then
 * restyles the old and new tabs, with currentTab as the shared record of which tab is shown as
 * selected. Tapping the fourth tab opens the login screen instead when AppUtils.checkLogin fails.
 * savePic downloads each URL with Glide, inserts it into the media store and counts the saves to
 * know when to close the progress dialog.
 */
package com.dradarix.chaoquan.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.ui.main.login.LoginActivity
import java.io.File
import java.io.FileNotFoundException
import kotlinx.android.synthetic.main.activity_main.*
import unnamed.AppUtils
import unnamed.HeadLineFragment
import unnamed.HomeFragment
import unnamed.MeFragment
import unnamed.SortFragment
import unnamed.TabPagerAdapter

class MainActivity : BaseActivity(), View.OnClickListener {

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * fragments and tabTitles are parallel lists: index i of each belongs to page i and tab i, and
     * setupPager fills both in the same order.
     */
    private var fragments = ArrayList<Fragment>()
    private var tabTitles = ArrayList<String>()
    /**
     * Index of the tab now styled as selected. It starts at 0 to match setupTabs, which draws tab
     * 0 as selected. onPageSelected reads it to reset the old tab before overwriting it.
     */
    private var currentTab: Int = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_main;
    }

    override fun initViews() {
        setupPager()
        // Must run after setupPager, because it reads tabTitles[0..3]; with the calls swapped,
        // tabTitles would be empty and indexing would throw.
        setupTabs()
    }

    /**
     * Expected to run once; a second call would append four more titles and fragments to the
     * lists.
     */
    private fun setupPager() {
        tabTitles.add("首页")
        tabTitles.add("分类")
        tabTitles.add("发圈")
        tabTitles.add("我的")
        fragments.add(HomeFragment.newInstance())
        fragments.add(SortFragment.newInstance())
        fragments.add(HeadLineFragment.newInstance())
        fragments.add(MeFragment.newInstance())

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        mViewPager.adapter = pagerAdapter
        mViewPager.setScroll(false)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Example: moving from tab 0 to tab 3 resets tab 0 to its normal icon and color, sets
            // currentTab to 3, then gives tab 3 the selected color and the me_select icon.
            override fun onPageSelected(position: Int) {
                updatePreviousTab()
                currentTab = position
                // Throws if no tab exists at this position; setupTabs adds one for each of
                // 0..3.
                val currentIcon = mTabLayout.getTabAt(position)!!.customView
                if (currentIcon != null) {
                    val tvBotNavTitle = currentIcon.findViewById<TextView>(R.id.tvBotNavTitle)
                    // Tabs are added in order 0..3, so the tab's own position matches the position
                    // argument.
                    when (mTabLayout.getTabAt(position)!!.position) {
                        0 -> {
                            tvBotNavTitle.setTextColor(ContextCompat.getColor(this@MainActivity,R.color.act_main_bot_nav_select_text_color_new))
                            currentIcon.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_home_select)
                        }
                        1 -> {
                            tvBotNavTitle.setTextColor(ContextCompat.getColor(this@MainActivity,R.color.act_main_bot_nav_select_text_color_new))
                            currentIcon.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_sort_select)
                        }
                        2 -> {
                            tvBotNavTitle.setTextColor(ContextCompat.getColor(this@MainActivity,R.color.act_main_bot_nav_select_text_color_new))
                            currentIcon.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_headline_select)
                        }
                        3 -> {
                            tvBotNavTitle.setTextColor(ContextCompat.getColor(this@MainActivity,R.color.act_main_bot_nav_select_text_color_new))
                            currentIcon.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_me_select)
                        }
                    }
                }
            }
        })
    }

    // Puts the previously selected tab back to its normal look.
    private fun updatePreviousTab() {
        // Returns quietly if the tab or its custom view is missing, so nothing happens before
        // setupTabs has built the tabs.
        val tab = mTabLayout.getTabAt(currentTab) ?: return
        val customView = tab.customView ?: return
        customView.findViewById<TextView>(R.id.tvBotNavTitle).setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_normal_text_color))
        // Only the icon depends on the index; the title color reset above is the same for all four
        // tabs.
        when (currentTab) {
            0 -> {
                customView.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_home_normal)
            }
            1 -> {
                customView.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_sort_normal)
            }
            2 -> {
                customView.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_headline_normal)
            }
            3 -> {
                customView.findViewById<View>(R.id.ivBotNavPic).setBackgroundResource(R.drawable.ic_bot_nav_me_normal)
            }
            else

            -> {}
        }
    }


    private fun setupTabs() {
        // Each tab gets a quarter of the screen width; for example, a 1080 px wide screen gives
        // 270 px per tab. The height is 49 dp converted to pixels.
        val tabWidth: Int = AppUtils.getScreenMetrics(this).widthPixels / 4
        for (index in 0..3) {
            // Inflated without a parent, so the root's XML layout params are not applied; they are
            // set explicitly on the next line.
            val customView: View = LayoutInflater.from(this).inflate(R.layout.home_bot_nav_item, null, false)
            customView.layoutParams = LinearLayout.LayoutParams(tabWidth, AppUtils.dp2px(this, 49.0f))
            val ivBotNavPic = customView.findViewById<ImageView>(R.id.ivBotNavPic)
            val tvBotNavTitle = customView.findViewById<TextView>(R.id.tvBotNavTitle)
            tvBotNavTitle.text = tabTitles[index]
            // Every title starts in the normal color. Tab 0 is then given the selected color and
            // icon, which matches the initial currentTab of 0.
            tvBotNavTitle.setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_normal_text_color))
            when (index) {
                0 -> {
                    tvBotNavTitle.setTextColor(ContextCompat.getColor(this,R.color.act_main_bot_nav_select_text_color_new))
                    ivBotNavPic.setBackgroundResource(R.drawable.ic_bot_nav_home_select)
                }
                1 -> ivBotNavPic.setBackgroundResource(R.drawable.ic_bot_nav_sort_normal)
                2 -> ivBotNavPic.setBackgroundResource(R.drawable.ic_bot_nav_headline_normal)
                3 -> ivBotNavPic.setBackgroundResource(R.drawable.ic_bot_nav_me_normal)
            }
            // The index stored as the tag is what onClick reads to choose the page.
            customView.tag = index
            val items: TabLayout.Tab = mTabLayout.newTab()
            items.customView = customView
            val tvItem: View = items.customView!!
            // Clicks on the custom view are routed to this activity's onClick, which moves the
            // pager.
            tvItem.setOnClickListener(this)
            mTabLayout.addTab(items)
        }
    }

    /**
     * The tag is compared against the Int values 0..3, and any other tag does nothing. Passing
     * false switches pages without animation. When the page actually changes, onPageSelected fires
     * and restyles the tabs.
     */
    override fun onClick(view: View) {
        val tag = view.tag
        if (tag == 0) {
            mViewPager.setCurrentItem(0, false)
        } else if (tag == 1) {
            mViewPager.setCurrentItem(1, false)
        } else if (tag == 2) {
            mViewPager.setCurrentItem(2, false)
        } else if (tag == 3) {
            // When the user is not logged in, the pager keeps its page and the highlighted tab
            // stays the same; the login screen opens instead.
            if (AppUtils.checkLogin()) {
                mViewPager.setCurrentItem(3, false)
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Releases the trade SDK together with this activity, before the base class runs its own
        // teardown.
        AlibcTradeSDK.destory()
        super.onDestroy()
    }

    /**
     * Called through RxBus for events posted under the savePic tag. They are delivered on the main
     * thread, so the progress dialog and toasts can be used directly.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("savePic")])
    @SuppressLint("CheckResult")
    fun savePic(images: ArrayList<String>) {
        showProgress("请稍候")
        // Number of images saved so far; progress ends once all are done.
        var savedCount = 0
        // Downloads finish asynchronously, so the loop returns before any image is saved; a
        // failure is caught in the callback that meets it.
        for (url in images) {
            Glide.with(this).download(url).into(object : SimpleTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    try {
                        // Copies the downloaded file into the media store under its file name. The
                        // broadcast then asks the media scanner to index that file.
                        MediaStore.Images.Media.insertImage(this@MainActivity.contentResolver, resource.absolutePath, resource.name, null)
                        this@MainActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(resource)))
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        // A missing file is handled like a failed download: the dialog closes with
                        // the failure toast, and this image is not counted.
                        onLoadFailed(null)
                        return
                    }
                    // Example: with 3 URLs, the third successful callback brings savedCount to 3,
                    // closes the dialog and shows the success toast. Glide delivers these
                    // callbacks on the main thread, so the counter is not raced.
                    if (++savedCount == images.size) {
                        dismissProgress()
                        showToast("图片已保存")
                    }
                }

                // A failed download ends the wait; the images after it are not counted as saved.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dismissProgress()
                    showToast("图片保存失败")
                }
            })
        }
        // With no URLs no callback would ever fire, so the dialog is closed here and the failure
        // toast is shown.
        if (images.isEmpty()) {
            dismissProgress()
            showToast("图片保存失败")
        }
    }

}
