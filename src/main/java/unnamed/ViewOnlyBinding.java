/*
 * Binds a layout that has no named views and no variables, keeping only its root. mapBindings gets
 * a null id map and returns one slot. The root from slot 0 is stored in contentView instead of
 * being passed to EmptyBindingBase. Its tag is then cleared, the binding attached and everything
 * marked dirty for executeBindings to clear.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewOnlyBinding extends EmptyBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Typed as a plain View, so any root type passes the cast.
     */
    private final View contentView;
    /**
     * All bits set at start. invalidateAll sets it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1;


    public ViewOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );

        this.contentView = (View) bindings[0];
        // The tag is cleared after mapping, and setRootTag then attaches this binding to the root.
        this.contentView.setTag(null);
        setRootTag(root);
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
        // Reading and zeroing under the lock leaves hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
