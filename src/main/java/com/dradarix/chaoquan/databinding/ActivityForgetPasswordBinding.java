/*
 * Gives typed, direct access to the forgot-password layout's id'd views and to its one variable,
 * the click listener. The constructor stores each view it receives in a public final field, so
 * code reaches views without a lookup and no reference ever changes for the binding's life. The
 * listener is split in two: a concrete subclass supplies setListener, while getListener here only
 * reads the protected field that setter writes.
 */
package com.dradarix.chaoquan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the forgot-password screen (activity_forget_password) and its click listener, which
 * goes on the three icons, the send-code button and the submit button.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

    /**
     * Arguments are positional and each lands in the field of the same name, so a caller must pass
     * views in exactly this order; swapping two of one type, such as etPassword and etPhoneNum or
     * two Guidelines, still compiles but binds the wrong view.
     */
    protected ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText etCheckCode
        , android.widget.EditText etPassword
        , android.widget.EditText etPhoneNum
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivDeletePhoneNum
        , android.widget.ImageView ivPassWordVisible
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
        , android.widget.TextView tvCheckCodeNum
        , android.widget.TextView tvSendCode
        , android.view.View tvUpdate
    ) {
        // Base setup runs first with the root view and localFieldCount; the view fields below are
        // still null until it returns.
        super(bindingComponent, root, localFieldCount);
        this.etCheckCode = etCheckCode;
        this.etPassword = etPassword;
        this.etPhoneNum = etPhoneNum;
        this.ivBack = ivBack;
        this.ivDeletePhoneNum = ivDeletePhoneNum;
        this.ivPassWordVisible = ivPassWordVisible;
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
        this.tvCheckCodeNum = tvCheckCodeNum;
        this.tvSendCode = tvSendCode;
        this.tvUpdate = tvUpdate;
    }
    public final android.widget.EditText etCheckCode;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etPhoneNum;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivDeletePhoneNum;
    public final android.widget.ImageView ivPassWordVisible;
    /**
     * Ten Guidelines follow: zero-size, invisible helpers that other views are constrained to, so
     * moving one, for example with setGuidelinePercent, moves every view attached to it.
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
    public final android.widget.TextView tvCheckCodeNum;
    public final android.widget.TextView tvSendCode;
    /**
     * Typed as plain View, so only View methods work on it without a cast.
     */
    public final android.view.View tvUpdate;

    /**
     * Null at construction, as it has no initializer; protected so the subclass's setter can write
     * it.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * Returns the field as last written, which is null before any listener is set.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
