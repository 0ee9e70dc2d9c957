/*
 * Gives code typed against the update-version screen's binding its twenty-one views as public
 * final fields. A subclass pulls the views from the inflated layout and passes them to the one
 * constructor in its declared order. The constructor first hands the binding component, root and
 * local field count to ViewDataBinding, then stores each view. Nothing here binds data, so these
 * fields are all a caller gets from the binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the update-version screen (activity_update_version); no variables.
 */
public abstract class VersionUpdateBaseBinding extends ViewDataBinding {

    /**
     * Thirteen of the parameters are Guidelines, so an argument passed in the wrong position
     * compiles silently; only the names tell them apart.
     */
    protected VersionUpdateBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout4
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout5
        , androidx.constraintlayout.widget.Guideline icmGuideLineTop
        , android.widget.ImageView ivLogo
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutLeft2
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutLeft3
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop1
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop10
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop2
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop5
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop7
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop8
        , androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop9
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineUpdateIcLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineUpdateIcRight
        , android.view.View mToolBarContainer
        , android.widget.TextView tvNewVersionBtn
        , android.widget.TextView tvUpdateVersionBtn
        , android.widget.TextView tvVersionNum
    ) {
        // Must stay the first statement; the view fields below are final and get their only values
        // after it.
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.icmGuideLineTop = icmGuideLineTop;
        this.ivLogo = ivLogo;
        this.mGuideLineLayoutLeft2 = mGuideLineLayoutLeft2;
        this.mGuideLineLayoutLeft3 = mGuideLineLayoutLeft3;
        // The Top guidelines come in the order 1, 10, 2, 5, 7, 8, 9, which is sorted as text, not
        // as numbers. A subclass passing them in numeric order would put the Top2 view into
        // mGuideLineLayoutTop10.
        this.mGuideLineLayoutTop1 = mGuideLineLayoutTop1;
        this.mGuideLineLayoutTop10 = mGuideLineLayoutTop10;
        this.mGuideLineLayoutTop2 = mGuideLineLayoutTop2;
        this.mGuideLineLayoutTop5 = mGuideLineLayoutTop5;
        this.mGuideLineLayoutTop7 = mGuideLineLayoutTop7;
        this.mGuideLineLayoutTop8 = mGuideLineLayoutTop8;
        this.mGuideLineLayoutTop9 = mGuideLineLayoutTop9;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineUpdateIcLeft = mGuideLineUpdateIcLeft;
        this.mGuideLineUpdateIcRight = mGuideLineUpdateIcRight;
        this.mToolBarContainer = mToolBarContainer;
        this.tvNewVersionBtn = tvNewVersionBtn;
        this.tvUpdateVersionBtn = tvUpdateVersionBtn;
        this.tvVersionNum = tvVersionNum;
    }
    /**
     * Every field is assigned once in the constructor and never reassigned, so each keeps the same
     * view for the binding's life.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;
    public final androidx.constraintlayout.widget.Guideline icmGuideLineTop;
    public final android.widget.ImageView ivLogo;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutLeft2;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutLeft3;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop1;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop10;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop2;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop5;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop7;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop8;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLayoutTop9;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineUpdateIcLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineUpdateIcRight;
    /**
     * mToolBarContainer is typed as plain View, so any call beyond View's own needs a cast.
     */
    public final android.view.View mToolBarContainer;
    public final android.widget.TextView tvNewVersionBtn;
    public final android.widget.TextView tvUpdateVersionBtn;
    public final android.widget.TextView tvVersionNum;
}
