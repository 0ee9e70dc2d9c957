/*
 * Carries the views of one screen as typed fields for screen code to read: three inputs, two logo
 * images, four text views, three nested layouts, a toolbar, two plain views and the Guidelines
 * that place them. A subclass inflates the layout and passes every view to the single constructor,
 * which forwards the first three arguments to ViewDataBinding and stores the rest. Being abstract,
 * it leaves ViewDataBinding's binding methods to that subclass. No variable or listener is
 * declared here, so clicks and entered text are handled by callers on the views themselves.
 */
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
    /**
     * Typed as ConstraintLayout rather than View, so callers can use its layout methods without a
     * cast.
     */
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout5;
    public final ConstraintLayout constraintLayout6;
    /**
     * The three EditText fields are the only editable views. The binding exposes only the view, so
     * any entered text must be read from it by the caller.
     */
    public final EditText etAlipayAccount;
    public final EditText etName;
    public final EditText etWithdrawalNum;
    /**
     * Most fields here are Guideline, so the constructor takes long runs of same-typed arguments.
     */
    public final Guideline icmGuideLineBindTop;
    public final Guideline icmGuideLineBom;
    public final Guideline icmGuideLineTop;
    public final Guideline icmGuideLineTop1;
    /**
     * The two ImageView fields differ in type from the Guidelines around them, so passing one of
     * them in a Guideline position fails to compile instead of silently mislabeling.
     */
    public final ImageView ivLogoLeft;
    public final ImageView ivLogoRight;
    public final Guideline mGuideLineBindLeft;
    public final Guideline mGuideLineBindRight;
    public final Guideline mGuideLineImgLeft;
    public final Guideline mGuideLineImgRight;
    public final Guideline mGuideLineLayoutLeft1;
    public final Guideline mGuideLineLayoutLeft2;
    public final Guideline mGuideLineLayoutLeft3;
    public final Guideline mGuideLineLayoutLeft4;
    public final Guideline mGuideLineLayoutTop1;
    /**
     * Top10 sits between Top1 and Top2 because every list here is in plain string order. A new
     * field such as Top11 would go between Top10 and Top2, in the parameter list and the
     * assignments as well.
     */
    public final Guideline mGuideLineLayoutTop10;
    public final Guideline mGuideLineLayoutTop2;
    public final Guideline mGuideLineLayoutTop3;
    public final Guideline mGuideLineLayoutTop4;
    public final Guideline mGuideLineLayoutTop5;
    public final Guideline mGuideLineLayoutTop6;
    public final Guideline mGuideLineLayoutTop7;
    public final Guideline mGuideLineLayoutTop8;
    public final Guideline mGuideLineLayoutTop9;
    public final Guideline mGuideLineLeft;
    public final Guideline mGuideLineRight;
    /**
     * mToolBarContainer and the two divider fields are typed as plain View, so any view type can be
     * passed for them.
     */
    public final View mToolBarContainer;
    public final TextView textView7;
    public final TextView tvCanWithdrawalNum;
    public final TextView tvIsBind;
    /**
     * tvSendApplicationbtn is a plain TextView with no listener attached here, so any click
     * handling has to be set on it by the caller.
     */
    public final TextView tvSendApplicationbtn;
    /**
     * view and view2 share the plain View type with mToolBarContainer, so any two of these three
     * can change places in a constructor call without a compile error.
     */
    public final View view;
    public final View view2;

    /**
     * Parameters are positional, and 24 of the 39 views are Guideline. Swapping two of them still
     * compiles but stores each view in the other's field, and nothing here would catch it. Keep
     * the field list, the parameter list and the assignments in the same order, so a mistake in
     * one is easy to spot against the others.
     */
    protected ActivityWithdrawalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       ConstraintLayout constraintLayout4,
                                       ConstraintLayout constraintLayout5,
                                       ConstraintLayout constraintLayout6,
                                       EditText etAlipayAccount,
                                       EditText etName,
                                       EditText etWithdrawalNum,
                                       Guideline icmGuideLineBindTop,
                                       Guideline icmGuideLineBom,
                                       Guideline icmGuideLineTop,
                                       Guideline icmGuideLineTop1,
                                       ImageView ivLogoLeft,
                                       ImageView ivLogoRight,
                                       Guideline mGuideLineBindLeft,
                                       Guideline mGuideLineBindRight,
                                       Guideline mGuideLineImgLeft,
                                       Guideline mGuideLineImgRight,
                                       Guideline mGuideLineLayoutLeft1,
                                       Guideline mGuideLineLayoutLeft2,
                                       Guideline mGuideLineLayoutLeft3,
                                       Guideline mGuideLineLayoutLeft4,
                                       Guideline mGuideLineLayoutTop1,
                                       Guideline mGuideLineLayoutTop10,
                                       Guideline mGuideLineLayoutTop2,
                                       Guideline mGuideLineLayoutTop3,
                                       Guideline mGuideLineLayoutTop4,
                                       Guideline mGuideLineLayoutTop5,
                                       Guideline mGuideLineLayoutTop6,
                                       Guideline mGuideLineLayoutTop7,
                                       Guideline mGuideLineLayoutTop8,
                                       Guideline mGuideLineLayoutTop9,
                                       Guideline mGuideLineLeft,
                                       Guideline mGuideLineRight,
                                       View mToolBarContainer,
                                       TextView textView7,
                                       TextView tvCanWithdrawalNum,
                                       TextView tvIsBind,
                                       TextView tvSendApplicationbtn,
                                       View view,
                                       View view2) {
        // localFieldCount is handed straight to the superclass constructor together with the
        // component and root; nothing in this class reads it again. The views are stored only
        // after that constructor returns, so they are unset while it runs.
        super(bindingComponent, root, localFieldCount);
        // No argument is checked: a null view is stored as null, and the field keeps that value
        // for the life of the binding. Each assignment copies the parameter of the same name, so
        // renaming one side alone leaves the field set from the wrong view.
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.etAlipayAccount = etAlipayAccount;
        this.etName = etName;
        this.etWithdrawalNum = etWithdrawalNum;
        this.icmGuideLineBindTop = icmGuideLineBindTop;
        this.icmGuideLineBom = icmGuideLineBom;
        this.icmGuideLineTop = icmGuideLineTop;
        this.icmGuideLineTop1 = icmGuideLineTop1;
        this.ivLogoLeft = ivLogoLeft;
        this.ivLogoRight = ivLogoRight;
        this.mGuideLineBindLeft = mGuideLineBindLeft;
        this.mGuideLineBindRight = mGuideLineBindRight;
        this.mGuideLineImgLeft = mGuideLineImgLeft;
        this.mGuideLineImgRight = mGuideLineImgRight;
        this.mGuideLineLayoutLeft1 = mGuideLineLayoutLeft1;
        this.mGuideLineLayoutLeft2 = mGuideLineLayoutLeft2;
        this.mGuideLineLayoutLeft3 = mGuideLineLayoutLeft3;
        this.mGuideLineLayoutLeft4 = mGuideLineLayoutLeft4;
        this.mGuideLineLayoutTop1 = mGuideLineLayoutTop1;
        this.mGuideLineLayoutTop10 = mGuideLineLayoutTop10;
        this.mGuideLineLayoutTop2 = mGuideLineLayoutTop2;
        this.mGuideLineLayoutTop3 = mGuideLineLayoutTop3;
        this.mGuideLineLayoutTop4 = mGuideLineLayoutTop4;
        this.mGuideLineLayoutTop5 = mGuideLineLayoutTop5;
        this.mGuideLineLayoutTop6 = mGuideLineLayoutTop6;
        this.mGuideLineLayoutTop7 = mGuideLineLayoutTop7;
        this.mGuideLineLayoutTop8 = mGuideLineLayoutTop8;
        this.mGuideLineLayoutTop9 = mGuideLineLayoutTop9;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineRight = mGuideLineRight;
        // Stored as the plain View it was given, so callers needing it as a layout must cast it
        // first.
        this.mToolBarContainer = mToolBarContainer;
        this.textView7 = textView7;
        this.tvCanWithdrawalNum = tvCanWithdrawalNum;
        this.tvIsBind = tvIsBind;
        this.tvSendApplicationbtn = tvSendApplicationbtn;
        this.view = view;
        this.view2 = view2;
    }
}
