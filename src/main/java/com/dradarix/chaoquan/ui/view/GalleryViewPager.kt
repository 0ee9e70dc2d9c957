/*
 * Tells `listener` about taps, meaning touches that end with no move event, and passes every event
 * on to ViewPager so paging still works. `hasMoved` carries over between the events of one gesture
 * and is cleared when a dragged gesture ends or is cancelled.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import unnamed.ResultCallback

class GalleryViewPager : ViewPager {

    private var hasMoved: Boolean = false
    var listener: ResultCallback? = null
        set(value) {
            field = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                hasMoved = true
            }
            MotionEvent.ACTION_UP -> {
                if (!hasMoved) {
                    // Result code 0 with the tap's raw screen x. `hasMoved` is already false on
                    // this path.
                    listener?.onResult(0, ev.rawX)
                } else {
                    hasMoved = false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                hasMoved = false
            }
        }

        return super.onTouchEvent(ev)
    }

}
