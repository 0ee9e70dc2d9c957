/*
 * Swiping starts enabled; setScroll flips one flag that both touch overrides read on each event,
 * so a change applies from the next event.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
class NoScrollViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var scrollable = true //是否允许滑动

    fun setScroll(enable: Boolean) {
        scrollable = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false keeps the pager from taking over a gesture, so touches inside the
        // current page still reach its child views.
        return if (scrollable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Unconsumed, the event goes back up to the parent views.
        return if (scrollable) super.onTouchEvent(ev) else false
    }
}
