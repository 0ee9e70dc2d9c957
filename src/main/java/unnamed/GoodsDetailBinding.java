/*
 * Binds the goods-detail layout: the public constructor maps 15 view slots from the root, and the
 * private one hands them to ActivityGoodDetailBinding, clears view tags and calls invalidateAll()
 * to schedule the first pass. The one variable is a click listener. setListener() or
 * invalidateAll() sets a bit in mDirtyFlags and requests a rebind, and executeBindings() takes and
 * clears those bits under the object lock, then attaches the listener to clCollect, clShare and
 * clGetCoupon.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.databinding.ActivityGoodDetailBinding;

public class GoodsDetailBinding extends ActivityGoodDetailBinding {

    /**
     * No included layouts, so mapBindings() has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 14; slots 0 to 3 are not listed here, and the constructor reads
     * them as the root and three ConstraintLayouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mRecyclerView, 4);
        sViewsWithIds.put(R.id.mGuidelineLeft, 5);
        sViewsWithIds.put(R.id.mGuidelineTop, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.clBotContainer, 8);
        sViewsWithIds.put(R.id.ivCollect, 9);
        sViewsWithIds.put(R.id.tvCollect, 10);
        sViewsWithIds.put(R.id.ivShare, 11);
        sViewsWithIds.put(R.id.tvShare, 12);
        sViewsWithIds.put(R.id.ivGetCoupon, 13);
        sViewsWithIds.put(R.id.tvGetCoupon, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public GoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one past the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared on the three clickable containers and, below, on the root view.
        this.clCollect.setTag(null);
        this.clShare.setTag(null);
        this.clGetCoupon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings() can reach the
        // containers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bit. 0x2 alone passes the 0x3 mask in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings() clears the flags; the field starts as all ones, so a
            // fresh instance also reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written outside the lock; only the flag update is synchronized.
        mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a non-listener value for BR.listener
        // throws ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setListener() call during this pass sets
        // a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // For example, setListener() alone leaves 0x1, and 0x1 & 0x3 = 1, so all three containers
        // get the listener, which may be null to remove click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clCollect.setOnClickListener(listener);
            this.clShare.setOnClickListener(listener);
            this.clGetCoupon.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
