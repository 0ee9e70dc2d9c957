/*
 * Holds ten views of one screen: four text inputs, a back image, a toolbar layout and four text
 * views. Each is set once from the positional constructor and read as a public final field. A
 * subclass supplies the views in parameter order and implements ViewDataBinding's binding methods,
 * and nothing here stores a listener or any other variable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the bind-Alipay screen (activity_bind_alipay); no variables.
 */
public abstract class BindAlipayBaseBinding extends ViewDataBinding {

    /**
     * The four EditText and four TextView parameters sit in same-typed runs, so swapping two
     * within a run compiles and mislabels both views. mToolBarContainer is typed ConstraintLayout
     * here, so a plain View is not accepted for it.
     */
    protected BindAlipayBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText etAlipayAccount
        , android.widget.EditText etCheckCode
        , android.widget.EditText etName
        , android.widget.EditText etPhoneNum
        , android.widget.ImageView ivBack
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvCheckCodeNum
        , android.widget.TextView tvConfirmBindBtn
        , android.widget.TextView tvSendCheckCode
        , android.widget.TextView tvToolBarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etAlipayAccount = etAlipayAccount;
        this.etCheckCode = etCheckCode;
        this.etName = etName;
        this.etPhoneNum = etPhoneNum;
        this.ivBack = ivBack;
        this.mToolBarContainer = mToolBarContainer;
        this.tvCheckCodeNum = tvCheckCodeNum;
        this.tvConfirmBindBtn = tvConfirmBindBtn;
        this.tvSendCheckCode = tvSendCheckCode;
        this.tvToolBarTitle = tvToolBarTitle;
    }
    public final android.widget.EditText etAlipayAccount;
    public final android.widget.EditText etCheckCode;
    public final android.widget.EditText etName;
    public final android.widget.EditText etPhoneNum;
    public final android.widget.ImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvCheckCodeNum;
    public final android.widget.TextView tvConfirmBindBtn;
    public final android.widget.TextView tvSendCheckCode;
    public final android.widget.TextView tvToolBarTitle;
}
