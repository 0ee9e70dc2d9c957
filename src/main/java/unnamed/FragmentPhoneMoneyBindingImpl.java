/*
 * Builds the phone top-up binding from an inflated layout and keeps one click listener applied to
 * seven views. The public constructor has mapBindings sort the layout's views into an 18-slot
 * array, and the private constructor hands those slots to the base class, clears tags and
 * schedules the first pass. setListener or setVariable stores a listener and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings swaps the flags to zero under the lock and, if
 * either bit was set, puts the current listener on all seven views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

/**
 * Binds the phone top-up layout. The only bound value is a click listener shared by seven views.
 */
public class FragmentPhoneMoneyBindingImpl extends FragmentPhoneMoneyBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps a layout id to its slot in the bindings array. It is built once per class in the static
     * block and only read afterwards.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 8 to 17 are found by id. Slots 1 to 7 have no id entry and are found through the
        // tags on bound views.
        viewsWithIds.put(R.id.mGuideLineLeft, 8);
        viewsWithIds.put(R.id.mGuideLineRight, 9);
        viewsWithIds.put(R.id.mGuideLineClientTop, 10);
        viewsWithIds.put(R.id.clClientTypes, 11);
        viewsWithIds.put(R.id.clChargeMoneyOrFlow, 12);
        viewsWithIds.put(R.id.mRecyclerView, 13);
        viewsWithIds.put(R.id.mGuideLineLeft1, 14);
        viewsWithIds.put(R.id.mGuideLineRight1, 15);
        viewsWithIds.put(R.id.mGuideLineLeft2, 16);
        viewsWithIds.put(R.id.tvLocation, 17);
    }
    // views
    private final ConstraintLayout root;

    public FragmentPhoneMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }
    private FragmentPhoneMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slot numbers jump
        // around. A wrong slot either fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (Guideline) bindings[10]
            , (Guideline) bindings[8]
            , (Guideline) bindings[14]
            , (Guideline) bindings[16]
            , (Guideline) bindings[9]
            , (Guideline) bindings[15]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the lookup tags on the seven bound views now that fields hold them.
        this.clSelectLocation.setTag(null);
        this.ivConfirmBindBtn.setTag(null);
        // Slot 0 is the layout root itself, and the cast fails if the root is not a
        // ConstraintLayout.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvChargeFlow.setTag(null);
        this.tvChargeMoney.setTag(null);
        this.tvMobile.setTag(null);
        this.tvTelecom.setTag(null);
        this.tvUnicom.setTag(null);
        // Stores this binding as the root's tag so the binding can be found from the view.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass never meets a null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit here, and 0x1 is the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass clears the flags, and again after each
        // setListener or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Several calls before a pass leave only the last listener applied, because the pass reads
     * mListener once.
     */
    @Override
    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the flag is marked under the lock. The listener field itself is written just
            // before, outside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Routes the generic variable id to setListener and returns true. Any other id returns false
     * and changes nothing. A value that is not a View.OnClickListener throws ClassCastException,
     * while null is accepted and removes the listeners on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        // Copies and clears the flags in one locked step, so a setListener arriving during the
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all seven views receive the same listener object in this pass.
        android.view.View.OnClickListener listener = mListener;
        // 0x3 covers listener bit 0x1 and full-rebind bit 0x2, so either change re-applies the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view gets the same listener, which has to tell the views apart by the View it
            // receives.
            this.clSelectLocation.setOnClickListener(listener);
            this.ivConfirmBindBtn.setOnClickListener(listener);
            this.tvChargeFlow.setOnClickListener(listener);
            this.tvChargeMoney.setOnClickListener(listener);
            this.tvMobile.setOnClickListener(listener);
            this.tvTelecom.setOnClickListener(listener);
            this.tvUnicom.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
