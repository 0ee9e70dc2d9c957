/*
 * Abstract base of the register screen's binding. A subclass passes in the views it found, and
 * this class stores each one in a public final field for callers to use directly. The one variable
 * is the click listener, kept in the protected listener field. The subclass's setListener writes
 * it and getListener reads it back, returning null until a listener has been set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the register screen (activity_register) and its click listener, which goes on the six
 * views found by tag.
 */
public abstract class RegisterBaseBinding extends ViewDataBinding {

    /**
     * Arguments are assigned to the fields of the same name, so callers must keep this order. The
     * EditTexts, ImageViews and Guidelines each form long runs of one type, where a swap would
     * still compile.
     */
    protected RegisterBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText etCheckCode
        , android.widget.EditText etInviteCode
        , android.widget.EditText etPassword
        , android.widget.EditText etPhoneNum
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivDeleteInviteCode
        , android.widget.ImageView ivDeletePhoneNum
        , android.widget.ImageView ivPassWordVisible
        , androidx.constraintlayout.widget.Guideline mGuideLine2
        , androidx.constraintlayout.widget.Guideline mGuideLine3
        , androidx.constraintlayout.widget.Guideline mGuideLineCheckCodeTop
        , androidx.constraintlayout.widget.Guideline mGuideLineEditLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineEditRight
        , androidx.constraintlayout.widget.Guideline mGuideLineInviteCodeTop
        , androidx.constraintlayout.widget.Guideline mGuideLinePhoneTop
        , androidx.constraintlayout.widget.Guideline mGuideLinePwdTop
        , androidx.constraintlayout.widget.Guideline mGuideLineRegisterTop
        , androidx.constraintlayout.widget.Guideline mGuideLineSendCheckCodeTop
        , androidx.constraintlayout.widget.Guideline mGuideLineTitleLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineTitleTop
        , android.widget.TextView tvCheckCodeNum
        , android.view.View tvRegister
        , android.widget.TextView tvSendCheckCode
    ) {
        // Runs first, as Java requires, and hands the root and the observed-field count to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.etCheckCode = etCheckCode;
        this.etInviteCode = etInviteCode;
        this.etPassword = etPassword;
        this.etPhoneNum = etPhoneNum;
        this.ivBack = ivBack;
        this.ivDeleteInviteCode = ivDeleteInviteCode;
        this.ivDeletePhoneNum = ivDeletePhoneNum;
        this.ivPassWordVisible = ivPassWordVisible;
        this.mGuideLine2 = mGuideLine2;
        this.mGuideLine3 = mGuideLine3;
        this.mGuideLineCheckCodeTop = mGuideLineCheckCodeTop;
        this.mGuideLineEditLeft = mGuideLineEditLeft;
        this.mGuideLineEditRight = mGuideLineEditRight;
        this.mGuideLineInviteCodeTop = mGuideLineInviteCodeTop;
        this.mGuideLinePhoneTop = mGuideLinePhoneTop;
        this.mGuideLinePwdTop = mGuideLinePwdTop;
        this.mGuideLineRegisterTop = mGuideLineRegisterTop;
        this.mGuideLineSendCheckCodeTop = mGuideLineSendCheckCodeTop;
        this.mGuideLineTitleLeft = mGuideLineTitleLeft;
        this.mGuideLineTitleTop = mGuideLineTitleTop;
        this.tvCheckCodeNum = tvCheckCodeNum;
        this.tvRegister = tvRegister;
        this.tvSendCheckCode = tvSendCheckCode;
    }
    /**
     * The EditText fields give direct access to what the user typed, for example through
     * etPhoneNum.getText().
     */
    public final android.widget.EditText etCheckCode;
    public final android.widget.EditText etInviteCode;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etPhoneNum;
    /**
     * ivBack and the two delete icons are ImageViews; the binding only supplies the views, and
     * what happens on a click is decided by the listener.
     */
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivDeleteInviteCode;
    public final android.widget.ImageView ivDeletePhoneNum;
    public final android.widget.ImageView ivPassWordVisible;
    /**
     * Guidelines only position other views in the ConstraintLayout and draw nothing.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLine2;
    public final androidx.constraintlayout.widget.Guideline mGuideLine3;
    public final androidx.constraintlayout.widget.Guideline mGuideLineCheckCodeTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineEditLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineEditRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineInviteCodeTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePhoneTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePwdTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRegisterTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineSendCheckCodeTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTitleLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTitleTop;
    public final android.widget.TextView tvCheckCodeNum;
    /**
     * Typed as a plain View, so callers get no TextView methods such as setText without a cast.
     */
    public final android.view.View tvRegister;
    public final android.widget.TextView tvSendCheckCode;

    /**
     * Protected so the subclass can store the value and read it when it binds; callers go through
     * getListener.
     */
    protected View.OnClickListener listener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * May return null, as the annotation warns, so callers must check before invoking onClick.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return listener;
    }
}
