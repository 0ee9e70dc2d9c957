/*
 * A frame holding one child that keeps a checked flag and reports it as state_checked in its
 * drawable state. Drawables that follow state_checked change with it.
 */
package com.dravivex.yflowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 标签子项，为了支持选中的状态，所以头部多一个状态列表
 */
public class YLabelItemView extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    public YLabelItemView(Context context) {
        super(context);
    }

    /**
     * Returns the wrapped view, or null if none was added.
     */
    public View getLabelItemView() {
        return this.getChildAt(0);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra slot leaves room for the checked state merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing.
        if (this.checked != checked) {
            this.checked = checked;
            // 刷新，调用onCreateDrawableState，重新加载状态
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
