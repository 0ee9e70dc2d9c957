/*
 * Sizes its text relative to the screen width. The integer `sizeScale` attribute is read as a
 * length on a 750-unit-wide layout, scaled to the Activity display's pixel width and then
 * converted to sp. An Activity must be reachable through the context's wrapper chain, or
 * construction throws.
 */
package com.dradarix.chaoquan.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.TextView

import com.dradarix.chaoquan.R

class CustomTextView : TextView {

    private var sizeScale: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyleAttr, 0)
        sizeScale = attributes.getInteger(R.styleable.CustomTextView_sizeScale, 0)
        // Integer math truncates. With widthPixels 1080 and sizeScale 30, 32400 / 750 gives 43 px,
        // and at scaledDensity 3 that gives 14 sp. A missing attribute gives sizeScale 0 and text
        // size 0.
        setTextSize(pxToSp(getDisplayMetrics(context).widthPixels * sizeScale / 750).toFloat())

        attributes.recycle()
    }

    fun pxToSp(px: Int): Int {
        val resources = context.resources
        val fontScale = resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds a non-negative result to the nearest whole sp, so
        // 14.33 becomes 14 and 14.6 becomes 15.
        return (px / fontScale + 0.5f).toInt()
    }

    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        val dMetrics = DisplayMetrics()
        val activity = findActivity(context)
        val wManager = activity.getWindowManager()
        wManager.getDefaultDisplay().getMetrics(dMetrics)
        return dMetrics
    }

    /**
     * Unwraps `baseContext` step by step until it reaches an Activity. A chain that ends without
     * one reaches the throw.
     */
    private fun findActivity(context: Context): Activity {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }

        throw IllegalStateException("The Context is not an Activity.")
    }
}
