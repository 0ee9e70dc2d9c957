/*
 * A vertical picker that draws each string of `list` centred in a row `itemHeight` tall, with the
 * selected row in a larger paint. Dragging scrolls through `scrollBy`. On release, a fast swipe
 * flings through the OverScroller and a slow one snaps to a row. `computeScroll` drives the
 * scroller each frame and snaps onto a row when it stops. Every `scrollTo` clamps into
 * [minScrollY, maxScrollY], recomputes `mSelectPosition` and reports it to `listener`.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.OverScroller

import androidx.core.content.ContextCompat

import com.dradarix.chaoquan.R

import unnamed.AppUtils
import unnamed.ResultCallback

class WheelView : View {

    private lateinit var indicatorPaint: Paint
    private lateinit var selectTextPaint: Paint
    private lateinit var normalTextPaint: Paint
    private var viewWidth: Int = 0
    private var contentHeight: Int = 0
    private var scroller: OverScroller? = null
    private var velocityTracker: VelocityTracker? = null
    private var maxFlingVelocity: Int = 0
    private var minFlingVelocity: Int = 0
    /**
     * The range starts two rows above the content, so at position 0 the first item appears two
     * rows below the top edge. With 5 items of height 100, the range is -200..200, and position 4
     * maps exactly to 200.
     */
    private var minScrollY: Int = 0
    private var maxScrollY: Int = 0
    private var itemHeight: Int = 0
    private var selectTextBaseline: Float = 0F
    private var normalTextBaseline: Float = 0F
    var list: List<String> = ArrayList()
        set(value) {
            field = value
            // The height and scroll range follow the list, so a new list is measured again.
            requestLayout()
            invalidate()
        }
    /**
     * Written by every `scrollTo`. A value set before the next layout is scrolled to by the
     * global-layout listener that `onMeasure` registers.
     */
    var mSelectPosition: Int = 0
    var listener: ResultCallback? = null
    private var touchY: Float = 0F

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
        initScroller()
    }

    private fun initPaints() {
        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        indicatorPaint.color = ContextCompat.getColor(context, R.color.act_bg_color)
        indicatorPaint.strokeWidth = AppUtils.dp2px(context, 1f).toFloat()

        selectTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        selectTextPaint.color = ContextCompat.getColor(context, R.color.black)
        selectTextPaint.textSize = AppUtils.sp2px(context, 17f).toFloat()

        normalTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        normalTextPaint.color = ContextCompat.getColor(context, R.color.black)
        normalTextPaint.textSize = AppUtils.sp2px(context, 16f).toFloat()

        itemHeight = AppUtils.dp2px(context, 42f)
    }

    private fun initScroller() {
        scroller = OverScroller(context)
        velocityTracker = VelocityTracker.obtain()
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    }

    /**
     * The listener removes itself, so it runs once after the layout that follows each measure
     * pass.
     */
    private fun scrollToSelectedAfterLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                scrollTo(0, getTargetScrollY())//init selected position
            }
        })
    }

    /**
     * Ignores the measure specs. Width is always the screen width and height is one row per item.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        computeTextBaselines()
        viewWidth = AppUtils.getScreenMetrics(context).widthPixels
        contentHeight = itemHeight * list.size
        setMeasuredDimension(viewWidth, contentHeight)
        scrollToSelectedAfterLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Computed here because the range depends on `list.size`. A new list of a different length
        // changes the measured height and brings the code back here.
        minScrollY = -2 * itemHeight
        maxScrollY = itemHeight * (list.size - 3)
    }

    private fun computeTextBaselines() {
        // `fontMetrics.top` is negative, so this centres the glyph box in the row. With itemHeight
        // 100, top -40 and bottom 10, the baseline is (100 + 40 - 10) / 2 = 65.
        selectTextBaseline =
            paddingTop + (itemHeight - selectTextPaint.fontMetrics.top - selectTextPaint.fontMetrics.bottom) / 2
        normalTextBaseline =
            paddingTop + (itemHeight - normalTextPaint.fontMetrics.top - normalTextPaint.fontMetrics.bottom) / 2
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        for (i in 0 until list.size) {
            val text = list[i]
            if (i == mSelectPosition) {
                //绘制选中项
                canvas?.drawText(
                    text,
                    (viewWidth - selectTextPaint.measureText(text)) / 2,
                    selectTextBaseline + itemHeight * i, selectTextPaint
                )
            } else {
                //绘制除了选中项以外的项
                canvas?.drawText(
                    text,
                    (viewWidth - normalTextPaint.measureText(text)) / 2,
                    normalTextBaseline + itemHeight * i, normalTextPaint
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val y = event!!.y
        val action = event.action
        // The tracker is recycled after each gesture ends, so the next gesture obtains a new one
        // here.
        if (null == velocityTracker) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        if (null == scroller) scroller = OverScroller(context)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (!scroller!!.isFinished) {
                    scroller?.abortAnimation()
                }
                touchY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is the previous y minus the current y, so moving the finger down gives
                // a negative delta and lowers `scrollY`.
                scrollBy(0, (touchY - y).toInt())
                touchY = y
            }
            MotionEvent.ACTION_UP -> {
                // A unit of 1000 gives pixels per second, capped at the system's maximum fling
                // speed.
                velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val initialVelocity = velocityTracker!!.yVelocity
                // The velocity is negated because an upward swipe (negative yVelocity) has to
                // raise `scrollY`.
                if ((Math.abs(initialVelocity) > minFlingVelocity)) {
                    fling(-initialVelocity.toInt())
                } else {
                    snapToSelected()
                }
                recycleVelocityTracker()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!scroller!!.isFinished) {
                    scroller?.abortAnimation()
                }
                snapToSelected()
                recycleVelocityTracker()
            }
        }
        return true
    }

    private fun fling(velocityY: Int) {
        // Horizontal position stays at 0, and the fling's end is bounded by the same range that
        // `scrollTo` clamps to.
        scroller?.fling(0, scrollY, 0, velocityY, 0, 0, minScrollY, maxScrollY)
        postInvalidate()
    }

    /**
     * Called while drawing. Each frame with scroller motion left moves the view and posts another
     * invalidate to continue.
     */
    override fun computeScroll() {
        scroller?.let {
            if (it.computeScrollOffset()) {
                scrollTo(it.currX, it.currY)
                // Once this frame finishes the scroll, it animates onto the selected item's exact
                // offset, unless it already rests there.
                if (!it.computeScrollOffset() && scrollY != getTargetScrollY()) {
                    snapToSelected()
                }
                postInvalidate()
            }
        }
    }

    private fun snapToSelected() {
        // Animates over 500 ms from the current offset to the selected row's exact offset.
        scroller?.startScroll(0, scrollY, 0, getTargetScrollY() - scrollY, 500)
        postInvalidate()
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun scrollTo(x: Int, y: Int) {
        // With a range of -200..200, a request for 350 lands at 200 and a request for -260 lands
        // at -200.
        val scrollY = if (y < minScrollY) minScrollY else if (y > maxScrollY) maxScrollY else y
        if (scrollY != this.getScrollY()) {
            super.scrollTo(x, scrollY)
        }
        // The listener fires on every call, even when clamping leaves the offset and the position
        // unchanged.
        mSelectPosition = computeSelectedPosition()
        listener?.onResult(0, mSelectPosition)
    }

    private fun computeSelectedPosition(): Int {
        // Rounds to the nearest item. With itemHeight 100, scrollY -150 gives
        // (-150 + 200 + 50) / 100 = 1, and -151 gives 0.
        return (scrollY - minScrollY + itemHeight / 2) / itemHeight
    }

    /**
     * The inverse of `computeSelectedPosition`. Position 1 with itemHeight 100 gives 100 - 200 =
     * -100.
     */
    private fun getTargetScrollY(): Int {
        return mSelectPosition * itemHeight + minScrollY
    }
}
