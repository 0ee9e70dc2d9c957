/*
 * Binds a layout with three EditTexts, several image views and guidelines, and routes one click
 * listener to five of its views. Guidelines and text fields are found through the resource-id map,
 * while slots 1 to 5, which the map lacks, are filled from the views' binding tags. setListener()
 * or setVariable() stores the listener and sets dirty bit 1, and invalidateAll() sets bit 2.
 * executeBindings() then takes and clears the flags under the instance lock and applies the
 * listener when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

public class ChangePasswordBinding extends ChangePasswordBaseBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Only slots 6 to 18 are mapped by id; the count of 19 passed to mapBindings covers slots
        // up to 18.
        sViewsWithIds.put(R.id.mGuideLine2, 6);
        sViewsWithIds.put(R.id.mGuideLine3, 7);
        sViewsWithIds.put(R.id.mGuideLineTitleTop, 8);
        sViewsWithIds.put(R.id.mGuideLineTitleLeft, 9);
        sViewsWithIds.put(R.id.mGuideLineEditLeft, 10);
        sViewsWithIds.put(R.id.mGuideLineEditRight, 11);
        sViewsWithIds.put(R.id.mGuideLinePhoneTop, 12);
        sViewsWithIds.put(R.id.etOldPassword, 13);
        sViewsWithIds.put(R.id.mGuideLineSendCheckCodeTop, 14);
        sViewsWithIds.put(R.id.etNewPassword, 15);
        sViewsWithIds.put(R.id.mGuideLinePwdTop, 16);
        sViewsWithIds.put(R.id.etPassword, 17);
        sViewsWithIds.put(R.id.mGuideLineRegisterTop, 18);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order must match the base constructor, and each cast throws
        // ClassCastException if the layout's view at that slot has another type.
        super(bindingComponent, view, 0,
                (EditText) bindings[15], (EditText) bindings[13], (EditText) bindings[17],
                (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2],
                (ImageView) bindings[4], (Guideline) bindings[6], (Guideline) bindings[7],
                (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[12],
                (Guideline) bindings[16], (Guideline) bindings[18], (Guideline) bindings[14],
                (Guideline) bindings[9], (Guideline) bindings[8],
                (View) bindings[5]);
        // Clears the binding tags that mapBindings used to find the five listener targets.
        this.ivBack.setTag(null);
        this.ivEyeOld.setTag(null);
        this.ivEyeNew.setTag(null);
        this.ivEyeConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(view);
        // Sets bit 2 so that the first executeBindings() applies whatever listener is stored at
        // that moment.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll() uses bit 2 and setListener() uses bit 1, so a refresh and a new listener are
            // tracked separately.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {
        // The field is written before bit 1 is set, so the executeBindings() this triggers reads
        // the new value.
        this.listener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property observers of the binding, then asks for a rebind. For example, if no
        // bind has run yet, the flags go from 2 to 3, and executeBindings() sees 3 & 3 != 0.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.listener is accepted, and it returns true; any other id returns false and
        // changes nothing. A value of another type throws ClassCastException, while null removes
        // the listener from the five views on the next bind.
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
        long flags;
        View.OnClickListener onClickListener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        onClickListener = this.listener;
        // Mask 3 = bit 1 | bit 2: either a new listener or invalidateAll() sets the same listener on all five
        // views, null included.
        if ((flags & 3) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.ivEyeOld.setOnClickListener(onClickListener);
            this.ivEyeNew.setOnClickListener(onClickListener);
            this.ivEyeConfirm.setOnClickListener(onClickListener);
            this.btnSubmit.setOnClickListener(onClickListener);
        }
    }
}
