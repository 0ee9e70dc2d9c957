/*
 * Binds a layout with no variables. Five view ids map to slots 1 to 5, mapBindings fills a
 * six-slot array starting with the root, and the private constructor casts each slot into its base
 * field. Afterwards only mDirtyFlags changes, under the instance lock, through invalidateAll(),
 * executeBindings() and hasPendingBindings().
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.R;

public class TabSectionBinding extends AbstractTabSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSection, 1);
        sViewsWithIds.put(R.id.clMore, 2);
        sViewsWithIds.put(R.id.tvMore, 3);
        // The pager takes slot 4 and the tab list slot 5, which the casts below rely on.
        sViewsWithIds.put(R.id.mViewPager, 4);
        sViewsWithIds.put(R.id.mTabLayout, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public TabSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base constructor's: container 2, image 1, the RecyclerView tab list 5,
        // pager 4, text 3. A slot holding a different view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0, so hasPendingBindings() is true until the next executeBindings().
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
        // Takes and clears the flags under the lock, since a 64-bit long write is not atomic in
        // Java without it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
