/*
 * Binds a layout with no variables. Six view ids get slots 1 to 6, mapBindings fills a seven-slot
 * array with the root at slot 0, and the private constructor casts each slot into its base-class
 * field. Afterwards the dirty flag alone records pending work; invalidateAll() sets it and
 * executeBindings() clears it, under the instance lock.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class SortTypeBinding extends AbstractSortTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTypeImage1, 1);
        sViewsWithIds.put(R.id.tvSortType1, 2);
        sViewsWithIds.put(R.id.ivTypeImage2, 3);
        sViewsWithIds.put(R.id.tvSortType2, 4);
        sViewsWithIds.put(R.id.mTopView, 5);
        sViewsWithIds.put(R.id.mBotView, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public SortTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SortTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: the images come from slots 1 and 3, botView from 6,
        // topView from 5 and the texts from 2 and 4. botView and topView are plain Views, so a
        // swap would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (View) bindings[6]
            , (View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0, so the binding reports pending work until executeBindings() clears it.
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

    /**
     * Answers false for every id, so callers learn that no variable was set.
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
