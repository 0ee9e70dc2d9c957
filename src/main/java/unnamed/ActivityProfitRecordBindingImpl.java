/*
 * Builds the record-list binding from an inflated root. mapBindings walks the view tree once,
 * placing the root and the views whose ids are registered in sViewsWithIds into a four-slot array.
 * The private constructor then casts that array into the base class's fields. The layout has no
 * variables and no observable fields, so the dirty flag only records whether a pass is due.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.chaoquan.R;

public class ActivityProfitRecordBindingImpl extends ActivityProfitRecordBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots index the mapBindings array after the root at slot 0. The size 4 below must stay
        // above the highest slot, 3.
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mRefreshLayout, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit reads dirty until invalidateAll sets the single flag this class uses.
     */
    private long mDirtyFlags = -1L;

    /**
     * The only public way in. Here the bindings array always comes from mapBindings, sized to the
     * four slots registered above.
     */
    public ActivityProfitRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Private, so the Object array cannot come from anywhere but the public constructor's
     * mapBindings call.
     */
    private ActivityProfitRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: the list from slot 3, the refresh layout from
        // slot 2 and the toolbar container from slot 1. A mismatched view type throws here.
        super(bindingComponent, root
                , 0
                , (RecyclerView) bindings[3]
                , (TwinklingRefreshLayout) bindings[2]
                , (View) bindings[1]
        );
        // Slot 0 holds the root view. It is kept here because the base constructor takes no
        // parameter for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view. setRootTag then links the root to
        // this binding, so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. hasPendingBindings reports true from here until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against executeBindings and hasPendingBindings, which read
        // the same field under the same monitor.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock. ViewDataBinding schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false tells the caller that the id was not consumed by this binding.
     */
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

    /**
     * After this runs, hasPendingBindings returns false until invalidateAll is called again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags. The layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
