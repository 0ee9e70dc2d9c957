/*
 * Holds the views of an inflated login layout, passed in already resolved by a subclass, plus a
 * click listener for them. The constructor only stores each argument and hands localFieldCount to
 * ViewDataBinding. No view is looked up, tagged or bound here, so a subclass must resolve the
 * views first and pass them in parameter order. setListener is left to subclasses, which store the
 * value in mListener, and getListener reads that field back.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the login screen (activity_login) and its click listener, which goes on the three icons,
 * the login and register buttons and the forgot-password link.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Eleven parameters are Guidelines, so swapping two of them still compiles and silently swaps
     * the fields.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText etPassword
        , android.widget.EditText etPhoneNum
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivDeletePhoneNum
        , android.widget.ImageView ivShowPassword
        , androidx.constraintlayout.widget.Guideline mGuideLine2
        , androidx.constraintlayout.widget.Guideline mGuideLine3
        , androidx.constraintlayout.widget.Guideline mGuideLineBtnLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineBtnRight
        , androidx.constraintlayout.widget.Guideline mGuideLineEditLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineEditRight
        , androidx.constraintlayout.widget.Guideline mGuideLineLoginTop
        , androidx.constraintlayout.widget.Guideline mGuideLinePhoneTop
        , androidx.constraintlayout.widget.Guideline mGuideLinePwdTop
        , androidx.constraintlayout.widget.Guideline mGuideLineTitleLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineTitleTop
        , android.widget.TextView tvForgetPwd
        , android.view.View tvLogin
        , android.widget.TextView tvRegister
    ) {
        // ViewDataBinding sizes its per-field observer storage from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.etPassword = etPassword;
        this.etPhoneNum = etPhoneNum;
        this.ivBack = ivBack;
        this.ivDeletePhoneNum = ivDeletePhoneNum;
        this.ivShowPassword = ivShowPassword;
        this.mGuideLine2 = mGuideLine2;
        this.mGuideLine3 = mGuideLine3;
        this.mGuideLineBtnLeft = mGuideLineBtnLeft;
        this.mGuideLineBtnRight = mGuideLineBtnRight;
        this.mGuideLineEditLeft = mGuideLineEditLeft;
        this.mGuideLineEditRight = mGuideLineEditRight;
        this.mGuideLineLoginTop = mGuideLineLoginTop;
        this.mGuideLinePhoneTop = mGuideLinePhoneTop;
        this.mGuideLinePwdTop = mGuideLinePwdTop;
        this.mGuideLineTitleLeft = mGuideLineTitleLeft;
        this.mGuideLineTitleTop = mGuideLineTitleTop;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }
    /**
     * Each field is fixed at construction and holds whatever the subclass passed, null included.
     */
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etPhoneNum;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivDeletePhoneNum;
    public final android.widget.ImageView ivShowPassword;
    public final androidx.constraintlayout.widget.Guideline mGuideLine2;
    public final androidx.constraintlayout.widget.Guideline mGuideLine3;
    public final androidx.constraintlayout.widget.Guideline mGuideLineBtnLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineBtnRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineEditLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineEditRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLoginTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePhoneTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePwdTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTitleLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTitleTop;
    public final android.widget.TextView tvForgetPwd;
    /**
     * tvLogin is typed as View, so text methods need a cast.
     */
    public final android.view.View tvLogin;
    public final android.widget.TextView tvRegister;

    /**
     * Starts as null and is never written by this class; subclasses write it.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
