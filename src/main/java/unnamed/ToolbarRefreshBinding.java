/*
 * Binds a toolbar-and-list layout whose five named views are found by ID and handed to the
 * superclass, while the ConstraintLayout root is kept privately. No variables or observable fields
 * exist. The constructor clears the root's tag, stores the binding on the root and calls
 * invalidateAll, and the later executeBindings pass just clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.chaoquan.R;

public class ToolbarRefreshBinding extends ToolbarRefreshBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view ID to slots 1 to 5 of a six-slot array, and the constructor's casts must
     * match. For example, R.id.mGuideLine2 sits at slot 4 and is cast to Guideline.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mRefreshLayout, 1);
        viewsWithIds.put(R.id.mRecyclerView, 2);
        viewsWithIds.put(R.id.mToolBarContainer, 3);
        viewsWithIds.put(R.id.mGuideLine2, 4);
        viewsWithIds.put(R.id.tvToolBarTitle, 5);
    }
    // views
    private final ConstraintLayout root;

    public ToolbarRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ToolbarRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature, not slot order: guideline 4, list 2,
        // refresh layout 1, container 3, title 5.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (RecyclerView) bindings[2]
            , (TwinklingRefreshLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones starting value with 0x1 leaves exactly one pending bit,
                // the only one defined.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
