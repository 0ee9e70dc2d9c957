/*
 * Fills the flow layout from a TagAdapter. setAdapter registers this view for change callbacks and
 * builds the children, and each onChanged rebuilds them. Every adapter view is wrapped in a
 * checkable YLabelItemView.
 */
package com.dravivex.yflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.OnDataChangedListener;
import unnamed.TagAdapter;

public class YLabelFlowLayout extends YFlowLayout implements OnDataChangedListener {

    private TagAdapter adapter;

    public YLabelFlowLayout(Context context) {
        this(context, null);
    }

    public YLabelFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLabelFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // 设置接口回调
        adapter.setListener(this);
        rebuildViews();
    }

    @Override
    public void onChanged() {
        rebuildViews();
    }

    private void rebuildViews() {
        removeAllViews();
        TagAdapter adapter = this.adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = adapter.getView(this, i, adapter.getItem(i));
            // Lets the tag view take its wrapper's checked state for its own drawables.
            tabView.setDuplicateParentStateEnabled(true);
            // 每个标签包一层可选中的容器
            YLabelItemView yLabelItemView = new YLabelItemView(getContext());
            // The wrapper becomes the laid-out child. So the tag view's params must be set and be
            // MarginLayoutParams, because YFlowLayout casts them.
            yLabelItemView.setLayoutParams(tabView.getLayoutParams());
            yLabelItemView.addView(tabView);
            addView(yLabelItemView);
        }
    }
}
