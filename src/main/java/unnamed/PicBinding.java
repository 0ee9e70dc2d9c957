/*
 * Binds a layout whose root is a single ImageView, with no data variables. Because sViewsWithIds
 * is null, mapBindings returns a one-slot array holding only the root. The constructor passes that
 * root on as ivPic, clears its tag, attaches the binding and marks it dirty for executeBindings to
 * clear.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PicBinding extends PicBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;


    public PicBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root, with no other ids to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[0]);

        // ivPic is slot 0, the root itself, so the tag cleared here is the root's own before
        // setRootTag attaches the binding.
        this.ivPic.setTag(null);
        setRootTag(root);
        // Runs after the field is set, so the scheduled rebind sees a complete binding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        // The flag is zeroed under the lock that hasPendingBindings also takes. There is no view
        // to update.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
