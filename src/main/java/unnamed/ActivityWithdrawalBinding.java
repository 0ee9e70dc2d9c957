package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds 39 views as public final fields, each set once from the constructor. There is no setter,
 * so a view cannot be swapped after construction, and callers read the fields directly.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    public final ConstraintLayout layoutPhone;
    public final ConstraintLayout layoutCode;
    public final ConstraintLayout layoutPassword;
    public final EditText etCheckCode;
    public final EditText etNewPhone;
    public final EditText etPassword;
    /**
     * Most fields here are Guideline, so the constructor takes long runs of same-typed arguments.
     */
    public final Guideline guidelineTop;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineBottom;
    public final ImageView ivLogo;
    public final ImageView ivBack;
    public final Guideline guidelineLayoutTop1;
    public final Guideline guidelineLayoutTop2;
    public final Guideline guidelineLayoutTop3;
    public final Guideline guidelineLayoutTop4;
    public final Guideline guidelineLayoutTop5;
    public final Guideline guidelineLayoutTop6;
    public final Guideline guidelineLayoutTop7;
    public final Guideline guidelineLayoutTop8;
    public final Guideline guidelineLayoutTop9;
    public final Guideline guidelineLayoutTop10;
    public final Guideline guidelineLayoutLeft1;
    public final Guideline guidelineLayoutLeft2;
    public final Guideline guidelineLayoutLeft3;
    public final Guideline guidelineLayoutLeft4;
    public final Guideline guidelineImageTop;
    public final Guideline guidelineImageLeft;
    public final Guideline guidelineImageRight;
    public final Guideline guidelineTitleTop;
    public final Guideline guidelineTitleLeft;
    public final Guideline guidelineEditLeft;
    /**
     * toolbarContainer and the two divider fields are typed as plain View, so any view type can be
     * passed for them.
     */
    public final View toolbarContainer;
    public final TextView tvOldPhoneNum;
    public final TextView tvCheckCodeNum;
    public final TextView tvGetCheckCodeBtn;
    public final TextView tvConfirmBindBtn;
    public final View viewDividerTop;
    public final View viewDividerBottom;

    /**
     * Parameters are positional, and 24 of the 39 views are Guideline. Swapping two of them still
     * compiles but stores each view in the other's field, and nothing here would catch it. Keep
     * the field list, the parameter list and the assignments in the same order, so a mistake in
     * one is easy to spot against the others.
     */
    protected ActivityWithdrawalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       ConstraintLayout layoutPhone,
                                       ConstraintLayout layoutCode,
                                       ConstraintLayout layoutPassword,
                                       EditText etCheckCode,
                                       EditText etNewPhone,
                                       EditText etPassword,
                                       Guideline guidelineTop,
                                       Guideline guidelineLeft,
                                       Guideline guidelineRight,
                                       Guideline guidelineBottom,
                                       ImageView ivLogo,
                                       ImageView ivBack,
                                       Guideline guidelineLayoutTop1,
                                       Guideline guidelineLayoutTop2,
                                       Guideline guidelineLayoutTop3,
                                       Guideline guidelineLayoutTop4,
                                       Guideline guidelineLayoutTop5,
                                       Guideline guidelineLayoutTop6,
                                       Guideline guidelineLayoutTop7,
                                       Guideline guidelineLayoutTop8,
                                       Guideline guidelineLayoutTop9,
                                       Guideline guidelineLayoutTop10,
                                       Guideline guidelineLayoutLeft1,
                                       Guideline guidelineLayoutLeft2,
                                       Guideline guidelineLayoutLeft3,
                                       Guideline guidelineLayoutLeft4,
                                       Guideline guidelineImageTop,
                                       Guideline guidelineImageLeft,
                                       Guideline guidelineImageRight,
                                       Guideline guidelineTitleTop,
                                       Guideline guidelineTitleLeft,
                                       Guideline guidelineEditLeft,
                                       View toolbarContainer,
                                       TextView tvOldPhoneNum,
                                       TextView tvCheckCodeNum,
                                       TextView tvGetCheckCodeBtn,
                                       TextView tvConfirmBindBtn,
                                       View viewDividerTop,
                                       View viewDividerBottom) {
        // localFieldCount is handed straight to the superclass constructor together with the
        // component and root; nothing in this class reads it again. The views are stored only
        // after that constructor returns, so they are unset while it runs.
        super(bindingComponent, root, localFieldCount);
        // No argument is checked: a null view is stored as null, and the field keeps that value
        // for the life of the binding. Each assignment copies the parameter of the same name, so
        // renaming one side alone leaves the field set from the wrong view.
        this.layoutPhone = layoutPhone;
        this.layoutCode = layoutCode;
        this.layoutPassword = layoutPassword;
        this.etCheckCode = etCheckCode;
        this.etNewPhone = etNewPhone;
        this.etPassword = etPassword;
        this.guidelineTop = guidelineTop;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineBottom = guidelineBottom;
        this.ivLogo = ivLogo;
        this.ivBack = ivBack;
        this.guidelineLayoutTop1 = guidelineLayoutTop1;
        this.guidelineLayoutTop2 = guidelineLayoutTop2;
        this.guidelineLayoutTop3 = guidelineLayoutTop3;
        this.guidelineLayoutTop4 = guidelineLayoutTop4;
        this.guidelineLayoutTop5 = guidelineLayoutTop5;
        this.guidelineLayoutTop6 = guidelineLayoutTop6;
        this.guidelineLayoutTop7 = guidelineLayoutTop7;
        this.guidelineLayoutTop8 = guidelineLayoutTop8;
        this.guidelineLayoutTop9 = guidelineLayoutTop9;
        this.guidelineLayoutTop10 = guidelineLayoutTop10;
        this.guidelineLayoutLeft1 = guidelineLayoutLeft1;
        this.guidelineLayoutLeft2 = guidelineLayoutLeft2;
        this.guidelineLayoutLeft3 = guidelineLayoutLeft3;
        this.guidelineLayoutLeft4 = guidelineLayoutLeft4;
        this.guidelineImageTop = guidelineImageTop;
        this.guidelineImageLeft = guidelineImageLeft;
        this.guidelineImageRight = guidelineImageRight;
        this.guidelineTitleTop = guidelineTitleTop;
        this.guidelineTitleLeft = guidelineTitleLeft;
        this.guidelineEditLeft = guidelineEditLeft;
        this.toolbarContainer = toolbarContainer;
        this.tvOldPhoneNum = tvOldPhoneNum;
        this.tvCheckCodeNum = tvCheckCodeNum;
        this.tvGetCheckCodeBtn = tvGetCheckCodeBtn;
        this.tvConfirmBindBtn = tvConfirmBindBtn;
        this.viewDividerTop = viewDividerTop;
        this.viewDividerBottom = viewDividerBottom;
    }
}
