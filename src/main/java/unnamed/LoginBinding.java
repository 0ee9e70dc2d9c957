/*
 * Binds the login layout: 20 view slots are mapped from the root and handed to
 * ActivityLoginBinding, and a single click listener is the only variable. setListener() sets bit
 * 0x1 and invalidateAll() sets 0x2, and each requests a rebind. executeBindings() takes and clears
 * the bits under the lock and, if either was set, attaches the listener to six views: the back
 * icon, the clear-phone icon, the show-password icon and the forget-password, login and register
 * texts.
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

public class LoginBinding extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 19 are found by id; slots 0 to 6 are not listed, and the constructor reads
        // them as the root, three ImageViews, a View and two TextViews.
        sViewsWithIds.put(R.id.mGuideLine2, 7);
        sViewsWithIds.put(R.id.mGuideLine3, 8);
        sViewsWithIds.put(R.id.mGuideLineTitleTop, 9);
        sViewsWithIds.put(R.id.mGuideLineTitleLeft, 10);
        sViewsWithIds.put(R.id.mGuideLinePhoneTop, 11);
        sViewsWithIds.put(R.id.mGuideLineEditLeft, 12);
        sViewsWithIds.put(R.id.mGuideLineEditRight, 13);
        sViewsWithIds.put(R.id.etPhoneNum, 14);
        sViewsWithIds.put(R.id.mGuideLinePwdTop, 15);
        sViewsWithIds.put(R.id.etPassword, 16);
        sViewsWithIds.put(R.id.mGuideLineLoginTop, 17);
        sViewsWithIds.put(R.id.mGuideLineBtnLeft, 18);
        sViewsWithIds.put(R.id.mGuideLineBtnRight, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ActivityLoginBinding's parameter order, not slot order: the two EditTexts
        // come from slots 16 and 14, and the eleven Guidelines from slots 7, 8, 18, 19, 12, 13,
        // 17, 11, 15, 10 and 9, so a change to either order must change both.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the six clickable views and the root; the View from slot 4 and the
        // EditTexts keep their tags.
        this.ivBack.setTag(null);
        this.ivDeletePhoneNum.setTag(null);
        this.ivShowPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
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
        // The 0x1 bit is set after the field is written, so the pass it triggers sees the new
        // listener.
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
        // Returns true only for BR.listener; other ids are rejected without side effects.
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
        // Taking and clearing under one lock keeps a concurrent setListener() bit for the next
        // pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Either bit triggers the same work. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the listener, still null unless set, is applied; the EditTexts never get it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(listener);
            this.ivDeletePhoneNum.setOnClickListener(listener);
            this.ivShowPassword.setOnClickListener(listener);
            this.tvForgetPwd.setOnClickListener(listener);
            this.tvLogin.setOnClickListener(listener);
            this.tvRegister.setOnClickListener(listener);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
