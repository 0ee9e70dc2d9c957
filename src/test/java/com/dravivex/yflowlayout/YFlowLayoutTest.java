/*
 * Tests two views under Robolectric. YFlowLayout is expected to place its children left to right,
 * start a new row when the next child would pass the width, and report a tap through its listener
 * with the tapped child's index. YLabelFlowLayout is expected to build its children from a
 * TagAdapter and rebuild them after notifyDataChanged. Each test makes children of fixed size with
 * tag and then runs measure and layout by hand with layOut, because no window does it here.
 */
package com.dravivex.yflowlayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.TagAdapter;

@RunWith(RobolectricTestRunner.class)
public class YFlowLayoutTest {

    /**
     * Every tag is 40 px tall, so rows are 40 apart. Its MarginLayoutParams carry zero margins, so
     * every position asserted below is a plain sum of widths.
     */
    private static View tag(int width) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, 40));
        return view;
    }

    /**
     * The width is EXACTLY and the height UNSPECIFIED, so the layout takes its height from its
     * rows. The layout call then places the children, and only after it do getTop and getLeft hold
     * their positions.
     */
    private static void layOut(ViewGroup layout, int width) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, width, layout.getMeasuredHeight());
    }

    @Test
    public void tagsWrapIntoRowsAndATapReportsItsIndex() {
        YFlowLayout layout = new YFlowLayout(RuntimeEnvironment.getApplication());
        for (int width : new int[]{100, 120, 90, 50}) {
            layout.addView(tag(width));
        }
        List<Integer> tapped = new ArrayList<>();
        layout.setListener((position, view) -> tapped.add(position));
        layOut(layout, 300);

        // Widths 100, 120, 90 and 50 in 300 px: the first two use 220, and adding 90 would make
        // 310. So the third child starts row two at left 0, and the fourth follows it at 90. Two
        // rows of 40 give a height of 80.
        assertEquals(80, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(100, layout.getChildAt(1).getLeft());
        assertEquals(40, layout.getChildAt(2).getTop());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(90, layout.getChildAt(3).getLeft());

        // The taps come out of order, so the list proves that each reported value is the tapped
        // child's own index and not a running count of taps.
        layout.getChildAt(3).performClick();
        layout.getChildAt(1).performClick();
        assertEquals(Arrays.asList(3, 1), tapped);
    }

    @Test
    public void labelLayoutRebuildsItsTagsWhenTheAdapterChanges() {
        List<String> words = new ArrayList<>(Arrays.asList("a", "b"));
        YLabelFlowLayout layout = new YLabelFlowLayout(RuntimeEnvironment.getApplication());
        TagAdapter<String> adapter = new TagAdapter<String>(words) {
            @Override
            public View getView(YFlowLayout parent, int position, String item) {
                TextView view = (TextView) tag(60);
                view.setText(item);
                return view;
            }
        };
        layout.setAdapter(adapter);
        assertEquals(2, layout.getChildCount());

        // The item goes into the list that was given to the adapter. The test expects the layout
        // to show it only after notifyDataChanged has run.
        words.add("c");
        adapter.notifyDataChanged();
        assertEquals(3, layout.getChildCount());
        // Each adapter view is wrapped, so the TextView is reached through
        // YLabelItemView.getLabelItemView and is not the child itself.
        TextView last = (TextView) ((YLabelItemView) layout.getChildAt(2)).getLabelItemView();
        assertEquals("c", last.getText().toString());
    }
}
