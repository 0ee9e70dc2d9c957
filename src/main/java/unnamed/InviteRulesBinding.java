/*
 * Binds a layout of five guidelines, a RecyclerView, a plain View and three TextViews, each found
 * by resource id and passed to the base class. There are no variables or observable fields.
 * invalidateAll() marks dirty bit 1 and requests a rebind, and executeBindings() takes and clears
 * the flags under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.R;

public class InviteRulesBinding extends InviteRulesBaseBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Ids map to slots 1 to 10, so mapBindings is given 11 slots, counting the root at 0.
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLineRulesTop, 2);
        sViewsWithIds.put(R.id.tvInviteFriendRulesExplain, 3);
        sViewsWithIds.put(R.id.mGuideLineViewPagerTop, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.mGuideLineBtnTop, 6);
        sViewsWithIds.put(R.id.mGuideLineLeft, 7);
        sViewsWithIds.put(R.id.mGuideLineRight, 8);
        sViewsWithIds.put(R.id.tvCopyRegisterLink, 9);
        sViewsWithIds.put(R.id.tvShareInvitePic, 10);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long dirtyFlags = -1;

    public InviteRulesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private InviteRulesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; e.g. slot 5 must be
        // the RecyclerView, or a ClassCastException is thrown.
        super(bindingComponent, view, 0, (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[2], (Guideline) bindings[4], (RecyclerView) bindings[5], (View) bindings[1], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[10]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag used during mapping; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1; from here on, 1 is the only nonzero value the flags take.
            this.dirtyFlags = 1;
        }
        // Runs outside the lock and schedules executeBindings() instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
