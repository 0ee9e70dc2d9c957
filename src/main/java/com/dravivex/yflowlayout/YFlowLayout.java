/*
 * Places children left to right and wraps to a new row when the next child, margins included,
 * would go past the width inside the padding. onMeasure runs this row test to size the layout as
 * the widest row by the sum of the row heights. onLayout runs it again, keeps the rows in rows and
 * rowHeights, positions each child and gives it a click listener that reports its index.
 * getFlatIndex reads those lists, so it only has meaning after a layout pass.
 */
package com.dravivex.yflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnTagClickListener;
import com.dradarix.chaoquan.R;

/**
 * 可以自动根据宽度换行，多行布局
 */
public class YFlowLayout extends ViewGroup {

    // 每行的元素
    private List<List<View>> rows = new ArrayList<>();
    // 每行的高度
    private List<Integer> rowHeights = new ArrayList<>();
    /**
     * Read when a click happens, so setting it after layout still takes effect. While it is null,
     * clicks are ignored.
     */
    private OnTagClickListener listener;

    public YFlowLayout(Context context) {
        this(context, null);
    }

    public YFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are recycled at once, and no value is read from them.
        context.getTheme().obtainStyledAttributes( attrs, R.styleable.YFlowLayout, defStyleAttr, 0).recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives children inflated from XML MarginLayoutParams, which the casts in onMeasure and
        // onLayout need.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The wrap test uses this size in every mode, so an UNSPECIFIED spec of size 0 puts each
        // child of nonzero width on its own row.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 测量尺寸
        System.out.println(widthSize + "," + heightSize);

        // 宽高
        int measuredWidth = 0;
        int measuredHeight = 0;
        // 单个宽高
        int widthItem = 0;
        int heightItem = 0;
        // 每行宽
        int widthItemRow = 0;
        // 每行高
        int heightItemRow = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // measureChild accounts for this layout's padding but not for the child's margins,
            // which are added just below.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            LayoutParams layoutParams = childAt.getLayoutParams();
            MarginLayoutParams mlp = (MarginLayoutParams) layoutParams;

            widthItem = childAt.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            heightItem = childAt.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
            // Row width includes child margins and is compared with the width inside padding, as
            // onLayout does. With 300 available, items of 100 and 120 share a row (220), and so
            // would an 80 item (300). A 90 item would make 310, so it starts the next row.
            if (widthItemRow + widthItem <= widthSize - getPaddingLeft() - getPaddingRight()) {
                // 未换行，累加行宽
                widthItemRow = widthItemRow + widthItem;
                // 每行高度取最高的
                heightItemRow = Math.max(heightItemRow, heightItem);
            } else {
                // 总宽度，取当前与旧值的最大值
                measuredWidth = Math.max(measuredWidth, Math.max(widthItemRow, widthItem));
                // 换行
                // 总高度，递增
                measuredHeight = measuredHeight + heightItemRow;
                // A first child wider than the space also lands here with an empty row. The max
                // gives its own width, 0 is added to the height, and the child then sits alone on
                // its row.
                widthItemRow = widthItem;
                heightItemRow = heightItem;
            }
            // 最后一个元素为终点
            if (i == childCount - 1) {
                // The last child closes the final row, since no later wrap will add it. With no
                // children the loop never runs and the content size stays 0.
                measuredWidth = Math.max(measuredWidth, widthItemRow);
                measuredHeight = measuredHeight + heightItemRow;
            }
        }

        // 设置测量尺寸(由测量模式决定)
        if (widthMode != MeasureSpec.EXACTLY) {
            // Example: rows 220 and 180 wide with 16 padding on each side give 252 when the parent
            // does not fix the width.
            widthSize = measuredWidth + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = measuredHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilt on each pass so the rows match the current children, both for positioning and
        // for getFlatIndex.
        rows.clear();
        rowHeights.clear();

        // 项目尺寸
        int itemWidth = 0;
        int itemHeight = 0;
        // 单行宽高
        int rowWidth = 0;
        int rowHeight = 0;
        // 单行元素
        List<View> rowViews = new ArrayList<>();
        // 测量组尺寸
        int width = getWidth();
        System.out.println("width:" + getWidth() + "," + "height:" + getHeight());
        // 获取项目数
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            LayoutParams layoutParams = childAt.getLayoutParams();
            MarginLayoutParams mlp = (MarginLayoutParams) layoutParams;
            itemWidth = childAt.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            itemHeight = childAt.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
            // Same rule as onMeasure, but tested against the laid-out width. A first child that
            // doesn't fit records an empty row of height 0, matching the 0 that onMeasure adds.
            if (itemWidth + rowWidth > width - getPaddingLeft() - getPaddingRight()) {
                // 换行
                // 记录当前行高
                rowHeights.add(rowHeight);
                // 记录当前行元素
                rows.add(rowViews);
                // 重置重新判断
                rowWidth = 0;
                rowHeight = 0;
                rowViews = new ArrayList<>();
            }
            // 计算每行宽高、元素
            rowWidth += itemWidth;
            // 一直判断最大的行高
            rowHeight = Math.max(rowHeight, itemHeight);
            rowViews.add(childAt);
        }
        // 记录最后一行
        rowHeights.add(rowHeight);
        // The last row is always added, so rows holds at least one list even with no children.
        rows.add(rowViews);
        // 布局起点
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // 行数
        int rowCount = rows.size();
        System.out.println(rowCount);
        // 遍历行数
        for (int i = 0; i < rowCount; i++) {
            // 当前行的views和高度
            rowViews = rows.get(i);
            rowHeight = rowHeights.get(i);
            System.out.println("第" + i + "行，" + rowViews.size());
            // 遍历行内元素
            int itemRowCount = rowViews.size();
            for (int j = 0; j < itemRowCount; j++) {
                View childAt = rowViews.get(j);
                // A GONE child is not placed and does not move left. It still counts in the row
                // grouping above and in the index.
                if (childAt.getVisibility() == View.GONE) {
                    continue;
                }
                LayoutParams layoutParams = childAt.getLayoutParams();
                MarginLayoutParams mlp = (MarginLayoutParams) layoutParams;
                int l1 = left + mlp.leftMargin;
                int t1 = top + mlp.topMargin;
                childAt.layout(l1, t1, l1 + childAt.getMeasuredWidth(), t1 + childAt.getMeasuredHeight());
                left += childAt.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
                final int index = getFlatIndex(i, j);
                // setOnClickListener also makes the child clickable and replaces any listener it
                // already had. Each layout pass sets a new one.
                childAt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTagClick(index, v);
                        }
                    }
                });
            }
            // 换行重置
            left = getPaddingLeft();
            top += rowHeight;
        }
    }

    /**
     * 返回子项的总序号
     *
     * @param i 第几行
     * @param j 行内第几个
     * @return 第几个
     */
    private int getFlatIndex(int i, int j) {
        // Adds up the sizes of earlier rows. Example: with rows of 3 and 2, row 1 item 1 gives 3 +
        // 1 = 4. Because rows keep every child in order, this equals the child's getChildAt index.
        int itemCount = 0;
        for (int k = 0; k < i; k++) {
            itemCount += rows.get(k).size();
        }
        return itemCount+j;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }
}
