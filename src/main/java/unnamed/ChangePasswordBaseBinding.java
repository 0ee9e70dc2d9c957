/*
 * Keeps references to the change-password screen's views together with the click listener a
 * concrete subclass installs on them. The subclass passes every view into the constructor once;
 * its setListener stores the listener in the protected field and schedules a rebind, while
 * getListener only returns what was stored, so it reads null until a listener has been set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the change-password screen (activity_update_pwd) and its click listener, which goes on
 * the back arrow, the three eye icons and the submit button.
 */
public abstract class ChangePasswordBaseBinding extends ViewDataBinding {

    /**
     * Eighteen views are passed in a fixed order; ten Guideline parameters come in a row, so
     * swapping two of them compiles but anchors the wrong line.
     */
    protected ChangePasswordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText etNewPassword
        , android.widget.EditText etOldPassword
        , android.widget.EditText etPassword
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivEyeNew
        , android.widget.ImageView ivEyeOld
        , android.widget.ImageView ivEyeConfirm
        , androidx.constraintlayout.widget.Guideline mGuideLine2
        , androidx.constraintlayout.widget.Guideline mGuideLine3
        , androidx.constraintlayout.widget.Guideline mGuideLineEditLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineEditRight
        , androidx.constraintlayout.widget.Guideline mGuideLinePhoneTop
        , androidx.constraintlayout.widget.Guideline mGuideLinePwdTop
        , androidx.constraintlayout.widget.Guideline mGuideLineRegisterTop
        , androidx.constraintlayout.widget.Guideline mGuideLineSendCheckCodeTop
        , androidx.constraintlayout.widget.Guideline mGuideLineTitleLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineTitleTop
        , android.view.View btnSubmit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.ivEyeNew = ivEyeNew;
        this.ivEyeOld = ivEyeOld;
        this.ivEyeConfirm = ivEyeConfirm;
        this.mGuideLine2 = mGuideLine2;
        this.mGuideLine3 = mGuideLine3;
        this.mGuideLineEditLeft = mGuideLineEditLeft;
        this.mGuideLineEditRight = mGuideLineEditRight;
        this.mGuideLinePhoneTop = mGuideLinePhoneTop;
        this.mGuideLinePwdTop = mGuideLinePwdTop;
        this.mGuideLineRegisterTop = mGuideLineRegisterTop;
        this.mGuideLineSendCheckCodeTop = mGuideLineSendCheckCodeTop;
        this.mGuideLineTitleLeft = mGuideLineTitleLeft;
        this.mGuideLineTitleTop = mGuideLineTitleTop;
        this.btnSubmit = btnSubmit;
    }
    public final android.widget.EditText etNewPassword;
    public final android.widget.EditText etOldPassword;
    public final android.widget.EditText etPassword;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivEyeNew;
    public final android.widget.ImageView ivEyeOld;
    public final android.widget.ImageView ivEyeConfirm;
    /**
     * Guidelines carry no content; code can move one at runtime, for example with
     * setGuidelinePercent, and every view constrained to it shifts with it.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLine2;
    public final androidx.constraintlayout.widget.Guideline mGuideLine3;
    public final androidx.constraintlayout.widget.Guideline mGuideLineEditLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineEditRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePhoneTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePwdTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRegisterTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineSendCheckCodeTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTitleLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTitleTop;
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener or setEnabled are
     * available without a cast.
     */
    public final android.view.View btnSubmit;

    /**
     * Protected so the subclass's setListener can write it and its binding step can read it; null
     * is allowed and is the starting value.
     */
    protected View.OnClickListener listener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * Returns the stored field, not what the views carry: after setListener and before the
     * scheduled rebind runs, the views may still hold the previous listener.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return listener;
    }
}
