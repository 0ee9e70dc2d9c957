/*
 * Abstract base of the settings screen's binding. The constructor stores sixteen views from a
 * subclass in public final fields. The click listener lives in mListener, which the subclass's
 * setListener writes and getListener reads back; it is null until set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen (activity_setting) and its click listener, which goes on the
 * rows and icons that open an action.
 */
public abstract class SettingBinding extends ViewDataBinding {

    /**
     * Arguments go to the fields of the same name in this order. The seven ImageViews and eight
     * TextViews run back to back, so a swap would compile unnoticed.
     */
    protected SettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivEditName
        , android.widget.ImageView ivUserAlipayArrow
        , android.widget.ImageView ivUserImage
        , android.widget.ImageView ivUserPassWordArrow
        , android.widget.ImageView ivUserPhoneArrow
        , android.widget.ImageView ivUserVersionArrow
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvChangeUserAlipay
        , android.widget.TextView tvChangeUserCache
        , android.widget.TextView tvChangeUserPassWord
        , android.widget.TextView tvChangeUserPhone
        , android.widget.TextView tvChangeUserVersion
        , android.widget.TextView tvLogOut
        , android.widget.TextView tvToolBarTitle
        , android.widget.TextView tvUserName
    ) {
        // ViewDataBinding takes the root and the count of observed fields first, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivEditName = ivEditName;
        this.ivUserAlipayArrow = ivUserAlipayArrow;
        this.ivUserImage = ivUserImage;
        this.ivUserPassWordArrow = ivUserPassWordArrow;
        this.ivUserPhoneArrow = ivUserPhoneArrow;
        this.ivUserVersionArrow = ivUserVersionArrow;
        this.mToolBarContainer = mToolBarContainer;
        this.tvChangeUserAlipay = tvChangeUserAlipay;
        this.tvChangeUserCache = tvChangeUserCache;
        this.tvChangeUserPassWord = tvChangeUserPassWord;
        this.tvChangeUserPhone = tvChangeUserPhone;
        this.tvChangeUserVersion = tvChangeUserVersion;
        this.tvLogOut = tvLogOut;
        this.tvToolBarTitle = tvToolBarTitle;
        this.tvUserName = tvUserName;
    }
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivEditName;
    public final android.widget.ImageView ivUserAlipayArrow;
    /**
     * ivUserImage is a plain ImageView like the arrow icons, so loading a picture into it is left
     * to the calling code.
     */
    public final android.widget.ImageView ivUserImage;
    public final android.widget.ImageView ivUserPassWordArrow;
    public final android.widget.ImageView ivUserPhoneArrow;
    public final android.widget.ImageView ivUserVersionArrow;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvChangeUserAlipay;
    public final android.widget.TextView tvChangeUserCache;
    public final android.widget.TextView tvChangeUserPassWord;
    public final android.widget.TextView tvChangeUserPhone;
    public final android.widget.TextView tvChangeUserVersion;
    public final android.widget.TextView tvLogOut;
    public final android.widget.TextView tvToolBarTitle;
    /**
     * tvUserName is a plain TextView; no user variable is bound, so the caller sets its text
     * directly.
     */
    public final android.widget.TextView tvUserName;

    /**
     * Named mListener here, unlike listener in RegisterBaseBinding; the subclass reads this field
     * when it binds.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * Returns null before setListener runs or after it is passed null.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
