/*
 * Binds a layout that declares no variables. A static table gives six view ids their array slots,
 * the public constructor lets ViewDataBinding.mapBindings fill a seven-slot array from the root,
 * and the private constructor casts each slot into the matching base-class field. After that only
 * mDirtyFlags changes: invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.R;

public class BannerBinding extends AbstractBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot for mapBindings(); slot 0 is taken by the root, so the ids use
     * 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mBanner, 1);
        sViewsWithIds.put(R.id.mGuideLineTop, 2);
        sViewsWithIds.put(R.id.mGuideLineLeft1, 3);
        sViewsWithIds.put(R.id.mGuideLineRight1, 4);
        sViewsWithIds.put(R.id.mRecyclerViewType, 5);
        sViewsWithIds.put(R.id.mBotBanner, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: banner is slot
        // 1, botBanner 6, the left and right guidelines 3 and 4, guideLineTop 2 and the
        // RecyclerView 5. A slot holding another view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dradarix.chaoquan.ui.view.BannerView) bindings[1]
            , (com.dradarix.chaoquan.ui.view.BannerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (View) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 so hasPendingBindings() reports pending work until executeBindings() clears it.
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
        // Any nonzero value counts, so both the starting value and the bit from invalidateAll()
        // report pending work; only executeBindings() resets it to zero.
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
        // Reads and clears the flags under the same lock that invalidateAll() and
        // hasPendingBindings() use.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
