/*
 * A ViewPager whose swiping can be turned off. Both touch hooks pass events to ViewPager only when
 * scrollable is true, and not while it sits at position 0 with no children; otherwise they return
 * false.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BannerViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var scrollable = true //是否允许滚动

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable && !(currentItem == 0 && childCount == 0))
            super.onInterceptTouchEvent(ev)
        else
            false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable && !(currentItem == 0 && childCount == 0))
            super.onTouchEvent(ev)
        else
            false
    }
}
