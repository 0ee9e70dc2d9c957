/*
 * Concrete binding for a ConstraintLayout root holding a TextView and a RecyclerView. mapBindings
 * builds a three-slot array. The private constructor hands slots 2 and 1 to SortListBinding in
 * that order, keeps slot 0 as the root and calls invalidateAll. mDirtyFlags, guarded by
 * synchronized(this), is raised by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.R;

public class SortListBindingImpl extends SortListBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvSort takes slot 1 and mRecyclerView slot 2, the reverse of the superclass parameter
        // order.
        sViewsWithIds.put(R.id.tvSort, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    public SortListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SortListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView comes first as the superclass expects, so bindings[2] precedes
        // bindings[1]; swapping them would fail the cast at runtime.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Sets the one dirty bit under the lock, then asks the library to schedule a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
