/*
 * Connects the team layout to ActivityTeamBinding and keeps the three tab buttons' click listener
 * up to date. The constructor fills a 22-slot array from the layout, hands the slots to the base
 * class, and calls invalidateAll so the first rebind runs. setListener or setVariable stores the
 * listener and raises a dirty bit. executeBindings then swaps the bits out and, if any is set,
 * attaches the listener to btnFirst, btnSecond and btnThird.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

/**
 * Binding whose root is slot 0. Slots 1 to 3 hold three views that have no entry in the id map,
 * and the mapped ids run from 4 to 21.
 */
public class ActivityTeamBindingImpl extends ActivityTeamBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Numbering starts at 4 because slots 1 to 3 have no entry here.
        sViewsWithIds.put(R.id.mToolBarContainer, 4);
        // Each number is the slot the view lands in and must match the bindings index the
        // constructor reads. For example, mViewPager is 21 here and is taken from bindings[21]
        // there.
        sViewsWithIds.put(R.id.mGuideLineTop, 5);
        sViewsWithIds.put(R.id.mGuideLineLeft, 6);
        sViewsWithIds.put(R.id.mGuideLineRight, 7);
        sViewsWithIds.put(R.id.ivBg, 8);
        sViewsWithIds.put(R.id.mGuideLineImageLeft, 9);
        sViewsWithIds.put(R.id.mGuideLineImageTop, 10);
        sViewsWithIds.put(R.id.ivUserImage, 11);
        sViewsWithIds.put(R.id.mGuideLineNameLeft, 12);
        sViewsWithIds.put(R.id.mGuideLineNameRight, 13);
        sViewsWithIds.put(R.id.tvUserName, 14);
        sViewsWithIds.put(R.id.tvUserUpName, 15);
        sViewsWithIds.put(R.id.tvUserTotalTeamMateNum, 16);
        sViewsWithIds.put(R.id.tvUserDirectTeamMateNum, 17);
        sViewsWithIds.put(R.id.tvUserIndirectTeamMateNum, 18);
        sViewsWithIds.put(R.id.mGuideLineViewPagerTop, 19);
        sViewsWithIds.put(R.id.mTabView, 20);
        sViewsWithIds.put(R.id.mViewPager, 21);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The starting -1 is overwritten with 2 by invalidateAll before construction ends.
     */
    private long dirtyFlags = -1;

    public ActivityTeamBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 22 slots: the root, slots 1 to 3, and the ids 4 to 21.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private ActivityTeamBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the base constructor's parameter order. A wrong index throws
        // ClassCastException only when the slot holds a view of another type, so two Guidelines or
        // two TextViews could trade places unnoticed.
        super(bindingComponent, view, 0,
                (ImageView) bindings[8], (ImageView) bindings[11], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[6], (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[7], (Guideline) bindings[5], (Guideline) bindings[19], (View) bindings[20], (View) bindings[4], (ViewPager) bindings[21], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[15]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and slots 1 to 3 now that mapping is done. Views
        // found through the id map are not touched.
        this.rootLayout.setTag(null);
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.btnThird.setTag(null);
        setRootTag(view);
        // Comes last, so the full-rebind bit is set only once every field is in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll() uses bit 2 and setListener() uses bit 1. executeBindings() acts on either one, since mask 3 =
            // 1 | 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after each
            // setListener or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
        synchronized (this) {
            // Ors in bit 1 rather than assigning, so a pending bit 2 from invalidateAll() is kept.
            this.dirtyFlags |= 1;
        }
        // Observers of BR.listener hear of the change here, before the pending rebind has attached
        // the new listener to the buttons.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.listener is accepted and any other id returns false. A value that is not an
        // OnClickListener throws ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        View.OnClickListener onClickListener;
        synchronized (this) {
            // Copies and zeroes the flags under the lock, then works on the copy outside it.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released, so a setListener landing between the two steps is
        // already used here. Its own bit then causes one more pass that reattaches the same
        // listener.
        onClickListener = this.listener;
        // Either bit reattaches the same listener to all three buttons. A null listener is passed
        // through as is, which clears their click handling.
        if ((flags & 3) != 0) {
            this.btnFirst.setOnClickListener(onClickListener);
            this.btnSecond.setOnClickListener(onClickListener);
            this.btnThird.setOnClickListener(onClickListener);
        }
    }
}
