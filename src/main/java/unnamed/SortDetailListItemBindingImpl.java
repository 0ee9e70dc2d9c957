/*
 * Builds the binding for a sort-type row. mapBindings walks the inflated tree into a three-slot
 * array, and the private constructor hands slots 1 and 2 to the superclass and keeps slot 0 as the
 * root. With no variables or observables, the dirty flag is the only state: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it, both under the lock on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class SortDetailListItemBindingImpl extends SortDetailListItemBinding {

    
    /**
     * Null because the layout has no include tags, so mapBindings fills no slots for included
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Icon at slot 1, label at slot 2, root at slot 0.
        sViewsWithIds.put(R.id.ivSortType, 1);
        sViewsWithIds.put(R.id.tvSortType, 2);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    /**
     * Any nonzero value reads as pending in hasPendingBindings; the constructor's invalidateAll
     * replaces it with 0x1 straight away.
     */
    private long mDirtyFlags = -1L;
    public SortDetailListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SortDetailListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and superclass order agree: icon 1, then label 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on root,
        // so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only marks a pass as pending; there are no variables.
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
        // With no expressions, the pass only resets the flags.
        synchronized(this) {
            // Reading and zeroing under the same lock as invalidateAll means a rebind requested
            // during this pass sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
