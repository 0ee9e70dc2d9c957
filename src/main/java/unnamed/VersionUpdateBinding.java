/*
 * Binds a layout of fourteen guidelines, two nested ConstraintLayouts, an ImageView, a plain View
 * and three TextViews, each found by resource id through the static slot map and handed to the
 * base class. No variables or observable fields are declared, so dirtyFlags under the instance
 * lock is the only state. invalidateAll() sets bit 1 and requests a rebind, and executeBindings()
 * reads and zeroes the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class VersionUpdateBinding extends VersionUpdateBaseBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Twenty-one ids fill slots 1 to 21 with no gaps, which gives 22 slots for mapBindings;
        // adding an id means taking slot 22 and raising that count.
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
        sViewsWithIds.put(R.id.mGuideLineLayoutTop7, 11);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop8, 12);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop9, 13);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop10, 14);
        sViewsWithIds.put(R.id.constraintLayout4, 15);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft2, 16);
        sViewsWithIds.put(R.id.constraintLayout5, 17);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft3, 18);
        sViewsWithIds.put(R.id.tvVersionNum, 19);
        sViewsWithIds.put(R.id.tvNewVersionBtn, 20);
        sViewsWithIds.put(R.id.tvUpdateVersionBtn, 21);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public VersionUpdateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private VersionUpdateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, e.g. slot 6 must be the
        // ImageView and slot 15 a ConstraintLayout. A change of view type in the layout shows up
        // here as a ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[17], (Guideline) bindings[7], (ImageView) bindings[6], (Guideline) bindings[16], (Guideline) bindings[18], (Guideline) bindings[8], (Guideline) bindings[14], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[2], (Guideline) bindings[5], (Guideline) bindings[3], (Guideline) bindings[4], (View) bindings[1], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[19]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used for the root; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Overwrites the initial -1 and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the whole binding dirty; hasPendingBindings() stays true until executeBindings() zeroes it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because a 64-bit long written on another thread is not
            // guaranteed to be seen whole.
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
        // Uses the same lock as invalidateAll(), so a mark made after this point survives and
        // brings another bind.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
