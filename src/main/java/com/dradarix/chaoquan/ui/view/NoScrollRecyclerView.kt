/*
 * Overrides only measurement: the width spec passes through, and the incoming height spec is
 * discarded on every pass.
 */
package com.dradarix.chaoquan.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView for a list inside a scroll view: it measures all its rows, so it is as tall as its
 * content and never scrolls itself; the scroll view around it scrolls.
 */
class NoScrollRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // MeasureSpec keeps its mode in the top two bits, so a size must fit in the rest;
        // Int.MAX_VALUE shr 2 is 536870911, which fits and is large enough that AT_MOST acts as no
        // limit, letting the list take its full content height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
