/*
 * Binds one click listener onto five views of an inflated layout and exposes the rest, including
 * ten guidelines, as superclass fields. The public constructor has mapBindings fill twenty slots:
 * slot 0 is the root, slots 6 to 19 come from sViewsWithIds, and slots 1 to 5 have no id entry
 * here. setListener, or setVariable with BR.listener, stores the listener and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings takes and clears the bits and, if either was set,
 * applies the stored listener to all five views.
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
import com.dradarix.chaoquan.databinding.ActivityForgetPasswordBinding;

/**
 * Binds the forget-password layout. The one click listener is set on five views, and nothing else
 * in the layout is bound.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mGuideLine2, 6);
        sViewsWithIds.put(R.id.mGuideLine3, 7);
        sViewsWithIds.put(R.id.mGuideLineTitleTop, 8);
        sViewsWithIds.put(R.id.mGuideLineTitleLeft, 9);
        sViewsWithIds.put(R.id.mGuideLineEditLeft, 10);
        sViewsWithIds.put(R.id.mGuideLineEditRight, 11);
        sViewsWithIds.put(R.id.mGuideLinePhoneTop, 12);
        sViewsWithIds.put(R.id.etPhoneNum, 13);
        sViewsWithIds.put(R.id.etCheckCode, 14);
        sViewsWithIds.put(R.id.mGuideLineSendCheckCodeTop, 15);
        sViewsWithIds.put(R.id.tvCheckCodeNum, 16);
        sViewsWithIds.put(R.id.mGuideLinePwdTop, 17);
        sViewsWithIds.put(R.id.etPassword, 18);
        sViewsWithIds.put(R.id.mGuideLineRegisterTop, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot (19) plus one. A view with a higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first one is
        // slot 14.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The five views that receive the listener have their tags cleared once mapBindings has
        // located them.
        this.ivBack.setTag(null);
        this.ivDeletePhoneNum.setTag(null);
        this.ivPassWordVisible.setTag(null);
        // Slot 0 is the root, which the superclass does not receive.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendCode.setTag(null);
        this.tvUpdate.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all bits, and overwrites them with 0x2.
        invalidateAll();
    }

    public void invalidateAll() {
        // Shares the monitor with setListener and executeBindings, so this assignment cannot
        // interleave with their flag updates.
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. executeBindings() still sets
                // the listeners, because 0x2 alone passes its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the bit is set, so a executeBindings() pass that sees the bit also reads
        // this listener.
        mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding for BR.listener that the value changed. The
        // views themselves change only in the next pass.
        notifyPropertyChanged(BR.listener);
        // Only schedules executeBindings, so if setListener is called twice before the pass, only
        // the last listener is applied.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not an OnClickListener throws
        // ClassCastException before anything is stored.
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
            // Snapshot and clear under the lock. A setter that runs after this sets its bit again,
            // and the next pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock: if setListener runs between the snapshot and this read, the new
        // listener is applied now and again on the pass its 0x1 bit triggers.
        android.view.View.OnClickListener listener = mListener;

        // 0x3 means listener changed or full rebind. A null listener is passed straight to
        // setOnClickListener on all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction the flags are 0x2, and setListener makes them 0x3. The
            // pass masks to 0x3 and sets all five views, and a later pass with flags 0 sets none.
            this.ivBack.setOnClickListener(listener);
            this.ivDeletePhoneNum.setOnClickListener(listener);
            this.ivPassWordVisible.setOnClickListener(listener);
            this.tvSendCode.setOnClickListener(listener);
            this.tvUpdate.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
