/*
 * Abstract data-binding holder for the bind-phone screen: a concrete subclass finds each view in
 * the inflated layout and hands it to the protected constructor, and callers then read the public
 * final fields to attach input handling and clicks.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the bind-phone screen (activity_bind_phone_num); no variables.
 */
public abstract class BindPhoneNumBaseBinding extends ViewDataBinding {

    /**
     * Arguments are positional and several share a type, two EditTexts and four TextViews, so
     * swapping two of them still compiles but binds the wrong view.
     */
    protected BindPhoneNumBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText etCheckCode
        , android.widget.EditText etPhoneNum
        , android.widget.ImageView ivBack
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvCheckCodeNum
        , android.widget.TextView tvConfirmBindBtn
        , android.widget.TextView tvGetCheckCodeBtn
        , android.widget.TextView tvToolBarTitle
    ) {
        // Must come first; the field assignments below then fix each reference for the binding's
        // lifetime, since every field is final.
        super(bindingComponent, root, localFieldCount);
        this.etCheckCode = etCheckCode;
        this.etPhoneNum = etPhoneNum;
        this.ivBack = ivBack;
        this.mToolBarContainer = mToolBarContainer;
        this.tvCheckCodeNum = tvCheckCodeNum;
        this.tvConfirmBindBtn = tvConfirmBindBtn;
        this.tvGetCheckCodeBtn = tvGetCheckCodeBtn;
        this.tvToolBarTitle = tvToolBarTitle;
    }
    public final android.widget.EditText etCheckCode;
    public final android.widget.EditText etPhoneNum;
    public final android.widget.ImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvCheckCodeNum;
    public final android.widget.TextView tvConfirmBindBtn;
    public final android.widget.TextView tvGetCheckCodeBtn;
    public final android.widget.TextView tvToolBarTitle;
}
