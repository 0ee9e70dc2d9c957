/*
 * Draws a row of small dots, one per banner page, and highlights the dot for the page being shown.
 * setupDots must run first, because it rebuilds the dots and sets pageCount. bindBannerView's
 * listener then uses pageCount to turn raw pager positions into a dot index, and it repaints only
 * the old dot and the new one.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dradarix.chaoquan.R
import unnamed.AppUtils

/**
 * 轮播指示器
 */
class BannerIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Number of real pages; the listener uses it to map the two end copies onto the last and first
     * dots.
     */
    private var pageCount = 0
    /**
     * Index of the highlighted child dot. It goes back to 0 on each setupDots call, because the
     * first dot is built as selected.
     */
    private var selectedIndex = 0
    private var boundBannerView: BannerView? = null

    fun setupDots(count: Int) {
        removeAllViews()
        pageCount = count
        selectedIndex = 0
        for (i in 0 until count) {
            val dotView = View(context)
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.banner_select_circle_bg)
            } else {
                dotView.setBackgroundResource(R.drawable.banner_no_select_circle_bg)
            }
            // Every dot is an 8dp square, converted to pixels for this context's screen density.
            val width = AppUtils.dp2px(context, 8f)
            val height = AppUtils.dp2px(context, 8f)
            val layoutParams = LayoutParams(width, height)
            // Only the last dot has no right margin, so the gaps fall between dots only.
            if (i != count - 1)
                layoutParams.rightMargin = AppUtils.dp2px(context, 8f)
            dotView.layoutParams = layoutParams
            addView(dotView)
        }
    }

    /**
     * The BannerView forwards raw pager positions, which include a looping copy at each end. A
     * banner already bound keeps its one listener when it binds again with new images.
     */
    fun bindBannerView(bannerView: BannerView) {
        if (boundBannerView === bannerView) return
        boundBannerView = bannerView
        bannerView.bindListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The dot already matches when position minus one equals it, so nothing is
                // repainted. An end copy never matches: its value is -1 or pageCount.
                if (selectedIndex != position - 1) {
                    val lastSelectView = getChildAt(selectedIndex)
                    lastSelectView?.setBackgroundResource(R.drawable.banner_no_select_circle_bg)
                    // With 3 dots, position 4 (trailing copy) gives dot 0, position 0 (leading
                    // copy) gives dot 2, and position 2 gives dot 1; getChildAt returns null for
                    // an index with no dot, so the safe calls skip it.
                    selectedIndex = if (position == pageCount + 1) {
                        0
                    } else if (position == 0) {
                        pageCount - 1
                    } else {
                        position - 1
                    }
                    val selectView = getChildAt(selectedIndex)
                    selectView?.setBackgroundResource(R.drawable.banner_select_circle_bg)
                }
            }
        })
    }

}
