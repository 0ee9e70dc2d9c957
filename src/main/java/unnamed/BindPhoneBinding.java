/*
 * Binds a layout whose 26 non-root views are all found by resource id. The static map gives each
 * id an array slot, the public constructor has mapBindings fill a 27-slot array, and the private
 * constructor passes those slots to the base class. No variables or observable fields are bound,
 * so dirtyFlags, guarded by the instance lock, is the only state: invalidateAll() marks it and
 * requests a rebind, and executeBindings() later clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class BindPhoneBinding extends BindPhoneBaseBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Maps each resource id to an array slot, with slot 0 kept for the root. Each id needs a
        // distinct slot below the count given to mapBindings, e.g. tvConfirmBindBtn at slot 26
        // needs a count of at least 27.
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft, 2);
        sViewsWithIds.put(R.id.mGuideLineUpdateIcLeft, 3);
        sViewsWithIds.put(R.id.mGuideLineUpdateIcRight, 4);
        sViewsWithIds.put(R.id.mGuideLineRight, 5);
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.icmGuideLineTop, 7);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop1, 8);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop2, 9);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop5, 10);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop6, 11);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop7, 12);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop8, 13);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop9, 14);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop10, 15);
        sViewsWithIds.put(R.id.constraintLayout4, 16);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft2, 17);
        sViewsWithIds.put(R.id.constraintLayout5, 18);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft3, 19);
        sViewsWithIds.put(R.id.tvOldPhoneNum, 20);
        sViewsWithIds.put(R.id.constraintLayout6, 21);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft4, 22);
        sViewsWithIds.put(R.id.etCheckCode, 23);
        sViewsWithIds.put(R.id.tvGetCheckCodeBtn, 24);
        sViewsWithIds.put(R.id.tvCheckCodeNum, 25);
        sViewsWithIds.put(R.id.tvConfirmBindBtn, 26);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public BindPhoneBinding(DataBindingComponent bindingComponent, View view) {
        // 27 is the highest slot, 26, plus the root at 0; a smaller count would leave slots that
        // the private constructor's casts read.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private BindPhoneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are cast to the base class's view types in its parameter order. A layout view of
        // another type fails here with ClassCastException, and the 0 means the binding watches no
        // observable fields.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[21], (EditText) bindings[23], (Guideline) bindings[7], (ImageView) bindings[6], (Guideline) bindings[17], (Guideline) bindings[19], (Guideline) bindings[22], (Guideline) bindings[8], (Guideline) bindings[15], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[14], (Guideline) bindings[2], (Guideline) bindings[5], (Guideline) bindings[3], (Guideline) bindings[4], (View) bindings[1], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[20]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to identify the root, then setRootTag stores this
        // binding on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // First bind request, which replaces the starting value of -1 with 1.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets; hasPendingBindings() stays true while it, or the initial -1,
            // is pending.
            this.dirtyFlags = 1;
        }
        // Called outside the lock; requestRebind schedules executeBindings() instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
        long flags;
        synchronized (this) {
            // Reads and zeroes the flags together under the lock, leaving hasPendingBindings() false.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
