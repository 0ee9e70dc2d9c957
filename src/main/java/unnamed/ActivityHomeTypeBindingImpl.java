/*
 * Applies one click listener to three ConstraintLayout containers of an inflated layout and
 * exposes the other views as superclass fields: a RecyclerView, a TwinklingRefreshLayout, three
 * images and three text views. The public constructor has mapBindings fill fourteen slots: slot 0
 * is the root, slots 4 to 13 come from sViewsWithIds, and slots 1 to 3 have no id entry. Setting
 * the listener marks bit 0x1 and invalidateAll marks 0x2. executeBindings clears the bits and,
 * when either was set, puts the current listener on the containers.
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
import com.dradarix.chaoquan.databinding.ActivityHomeTypeBinding;

/**
 * Binds the home type layout. The one click listener goes on the volume, total and profit ratio
 * containers.
 */
public class ActivityHomeTypeBindingImpl extends ActivityHomeTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4 is passed to the superclass typed only as View.
        sViewsWithIds.put(R.id.mToolBarContainer, 4);
        sViewsWithIds.put(R.id.clOrderOperation, 5);
        sViewsWithIds.put(R.id.tvOrderTotal, 6);
        sViewsWithIds.put(R.id.ivOrderTotal, 7);
        sViewsWithIds.put(R.id.tvOrderVolume, 8);
        sViewsWithIds.put(R.id.ivOrderVolume, 9);
        sViewsWithIds.put(R.id.tvOrderProfitRatio, 10);
        sViewsWithIds.put(R.id.ivOrderProfitRatio, 11);
        sViewsWithIds.put(R.id.mRefreshLayout, 12);
        sViewsWithIds.put(R.id.mRecyclerView, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityHomeTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHomeTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first is slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The three containers that get the listener have their tags cleared after lookup.
        this.clOrderVolume.setTag(null);
        this.clOrderTotal.setTag(null);
        this.clOrderProfitRatio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Follows the field initializer's all-ones value and replaces it with 0x2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bit. 0x2 alone passes the 0x3 mask in executeBindings().
                mDirtyFlags = 0x2L;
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
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Written before the bit so a pass that sees 0x1 reads this value.
        mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.listener on this binding hear of the change at once; the containers
        // change only in the next pass.
        notifyPropertyChanged(BR.listener);
        // If the listener is set twice before that pass, only the second one reaches the
        // containers.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value of another type throws ClassCastException from the cast.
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
        synchronized(this) {
            // Snapshot and clear under the lock. A setter running afterwards marks the flags again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a listener set in between is applied now and once
        // more on the pass its own bit requests.
        android.view.View.OnClickListener listener = mListener;

        // 0x3 is listener changed or full rebind. A null listener is applied to all three
        // containers.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: flags 0x2 after construction plus 0x1 from setListener give 0x3, so all
            // three containers get the listener. A pass with flags 0 leaves them as they are.
            this.clOrderVolume.setOnClickListener(listener);
            this.clOrderTotal.setOnClickListener(listener);
            this.clOrderProfitRatio.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
