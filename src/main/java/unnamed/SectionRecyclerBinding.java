/*
 * Binds a layout with no variables. The table gives four view ids slots 1 to 4, mapBindings fills
 * a five-slot array from the root, and the private constructor casts the slots into the base
 * fields. Pending-binding state is one flag field that invalidateAll(), executeBindings() and
 * hasPendingBindings() share under the instance lock.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.R;

public class SectionRecyclerBinding extends AbstractSectionRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSection, 1);
        sViewsWithIds.put(R.id.clMore, 2);
        sViewsWithIds.put(R.id.tvMore, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public SectionRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the container first, so slot 2 leads, followed by the image
        // from slot 1, the RecyclerView from slot 4 and the text from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty, so hasPendingBindings() stays true until executeBindings() runs.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still dirty.
    @Override
    public boolean hasPendingBindings() {
        // Nonzero covers both the initial all-ones value and the bit that invalidateAll() sets.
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

    /**
     * The constructor passes 0 local fields, so there is nothing for this to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    // Clears the dirty flags; this layout has no bound variables.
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
}
