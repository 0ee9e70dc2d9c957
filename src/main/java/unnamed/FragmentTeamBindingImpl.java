/*
 * Builds the team screen binding from an inflated ConstraintLayout root. mapBindings fills three
 * slots, two of them found by id, and the private constructor hands the list and the refresh
 * layout to the base class. With no variables and no observed fields, the dirty flag only records
 * whether a first pass is still due, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.chaoquan.R;

/**
 * Binds a ConstraintLayout root with a refresh container in slot 1 and a list in slot 2. No data
 * values are bound.
 */
public class FragmentTeamBindingImpl extends FragmentTeamBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 must hold a TwinklingRefreshLayout and slot 2 a RecyclerView, or the casts in the
        // private constructor throw.
        viewsWithIds.put(R.id.mRefreshLayout, 1);
        viewsWithIds.put(R.id.mRecyclerView, 2);
    }
    // views
    private final ConstraintLayout root;

    public FragmentTeamBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots. Every child comes from an id, so only the root's tag is cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private FragmentTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list first, so slot 2 comes before slot 1 here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TwinklingRefreshLayout) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Scheduled after the root is tagged, so the first pass finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks a pass as pending.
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
        }
        return false;
    }


    /**
     * Returns false for every id, so a caller setting any variable learns it does not apply to
     * this layout.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only clears flags, since there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
