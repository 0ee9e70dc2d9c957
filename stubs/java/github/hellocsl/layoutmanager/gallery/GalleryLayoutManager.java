// Stand-in for hellocsl's GalleryLayoutManager (com.github.hellocsl:GalleryLayoutManager, not served by any
// registry here): a RecyclerView's LinearLayoutManager whose list is padded so that every item, the first and
// last too, can stand in the centre; a LinearSnapHelper brings the nearest item there, that item is the
// selected one (reported when the list comes to rest and after the first layout), and the item transformer
// is told each item's distance from the centre (-1..1, in item sizes) after every layout and scroll.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The library's manager extends RecyclerView.LayoutManager and places the items itself. This one
 * reuses LinearLayoutManager and overwrites the list's padding along the scroll axis so that the
 * end items can reach the centre. Any padding the app sets on that axis is therefore replaced at
 * each layout.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Becomes the list's layout manager with the item at selectedPosition in the centre. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectCentreItem();
                }
            }
        });
        scrollToPositionWithOffset(selectedPosition, 0);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (recyclerView != null && !state.isPreLayout() && getItemCount() > 0) {
            padToCentre(recycler);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
        if (selectedPosition == RecyclerView.NO_POSITION) {
            selectCentreItem();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    private OrientationHelper helper() {
        return getOrientation() == HORIZONTAL
                ? OrientationHelper.createHorizontalHelper(this)
                : OrientationHelper.createVerticalHelper(this);
    }

    /** Pads both ends of the list by half of what an item leaves free, so an end item can stand in the centre. */
    private void padToCentre(RecyclerView.Recycler recycler) {
        View item;
        boolean measuredHere = getChildCount() == 0;
        if (measuredHere) {
            item = recycler.getViewForPosition(0);
            measureChildWithMargins(item, 0, 0);
        } else {
            item = getChildAt(0);
        }
        int pad;
        if (getOrientation() == HORIZONTAL) {
            pad = Math.max(0, (getWidth() - getDecoratedMeasuredWidth(item)) / 2);
        } else {
            pad = Math.max(0, (getHeight() - getDecoratedMeasuredHeight(item)) / 2);
        }
        if (measuredHere) {
            recycler.recycleView(item);
        }
        if (getOrientation() == HORIZONTAL) {
            if (pad != getPaddingLeft() || pad != getPaddingRight()) {
                recyclerView.setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            }
        } else if (pad != getPaddingTop() || pad != getPaddingBottom()) {
            recyclerView.setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        OrientationHelper helper = helper();
        float centre = helper.getStartAfterPadding() + helper.getTotalSpace() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            float size = helper.getDecoratedMeasurement(item);
            if (size == 0) {
                continue;
            }
            float fraction = (helper.getDecoratedStart(item) + size / 2f - centre) / size;
            itemTransformer.transformItem(this, item, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    private void selectCentreItem() {
        View item = snapHelper.findSnapView(this);
        if (item == null) {
            return;
        }
        int position = getPosition(item);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, item, position);
            }
        }
    }
}
