/*
 * Binds a layout with no variables. Four view ids get array slots 1 to 4, mapBindings fills a
 * five-slot array from the root, and the private constructor casts the slots into the base fields
 * and the root layout. Only the dirty flag changes afterwards, guarded by the instance lock.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class GoodItemBinding extends AbstractGoodItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings(); slot 0 stays free for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGoodImage, 1);
        sViewsWithIds.put(R.id.tvGoodName, 2);
        sViewsWithIds.put(R.id.tvGoodFinalPrice, 3);
        sViewsWithIds.put(R.id.tvGoodOriginalPrice, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public GoodItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the final price before the name, so slot 3 goes second and
        // slot 2 third; the image is slot 1 and the original price slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 must be the root ConstraintLayout, or this cast throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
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
        // Takes and clears the flags under the lock that invalidateAll() and hasPendingBindings()
        // also hold. Without it, a 64-bit long write is not atomic in Java, so a reader could see
        // a half-done update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
