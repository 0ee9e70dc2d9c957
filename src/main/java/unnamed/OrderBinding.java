/*
 * Binds a layout with no variables. Six view ids map to slots 1 to 6, mapBindings fills a
 * seven-slot array whose slot 0 is the root, and the private constructor casts each slot into the
 * base-class field it belongs to. From then on the only state is mDirtyFlags, which
 * invalidateAll() sets, executeBindings() clears and hasPendingBindings() reads, each under the
 * instance lock.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.R;

public class OrderBinding extends AbstractOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot for mapBindings(); the status text is slot 4 and the number text
     * slot 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clOrderInfo, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft, 2);
        sViewsWithIds.put(R.id.mGuideLineRight, 3);
        sViewsWithIds.put(R.id.tvOrderStatus, 4);
        sViewsWithIds.put(R.id.tvOrderNum, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public OrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's: container 1, guidelines 2 and 3, RecyclerView
        // 6, then orderNum from slot 5 and orderStatus from slot 4. Swapping the two text slots
        // would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();
    }
    /**
     * The rebind is requested only after leaving the synchronized block.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still dirty.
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

    // Clears the dirty flags; this layout has no bound variables.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the shared lock, so a concurrent hasPendingBindings() sees either
        // the old value or zero.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
