/*
 * Holds the views of one home-list goods row as final fields set once by the constructor. Its
 * fields are those of GoodInnerBindingBase, with the same types, plus ivTodayCheap and
 * mTopIndicatorView, so row-filling code written for that binding carries over field by field. It
 * does not extend GoodInnerBindingBase, though, so GoodViewHolder, which takes that type, cannot
 * hold it. A holder for this layout needs its own binding type.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a good row of the home list (home_good_item_new); no variables.
 */
public abstract class HomeGoodItemBinding extends ViewDataBinding {

    /**
     * Arguments come in the same order as the fields, sorted by name, and each is stored as is.
     * The long run of Guideline arguments compiles in any order, so a misordered call goes
     * unnoticed.
     */
    protected HomeGoodItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clGoodContainer
        , androidx.constraintlayout.widget.ConstraintLayout clGoodInnerContainer
        , android.widget.ImageView ivGoodImage
        , android.widget.ImageView ivTodayCheap
        , androidx.constraintlayout.widget.Guideline mGuideLineBottom
        , androidx.constraintlayout.widget.Guideline mGuideLineCouponLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineNameTop
        , androidx.constraintlayout.widget.Guideline mGuideLinePriceTop
        , androidx.constraintlayout.widget.Guideline mGuideLineProfitTop
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineVolumeTop
        , androidx.constraintlayout.widget.Guideline mGuidelineItemLeft
        , androidx.constraintlayout.widget.Guideline mGuidelineItemRight
        , android.view.View mTopIndicatorView
        , android.widget.TextView tvCouponAmount
        , android.widget.TextView tvGoodName
        , android.widget.TextView tvGoodPrice
        , androidx.constraintlayout.widget.ConstraintLayout tvGoodSvipProfit
        , android.widget.TextView tvGoodVipProfit
        , android.widget.TextView tvGoodVolume
    ) {
        // Only the root, the binding component and the local field count reach ViewDataBinding.
        // The named views are kept solely in the fields below.
        super(bindingComponent, root, localFieldCount);
        this.clGoodContainer = clGoodContainer;
        this.clGoodInnerContainer = clGoodInnerContainer;
        this.ivGoodImage = ivGoodImage;
        // ivTodayCheap has no counterpart in GoodInnerBindingBase, so row code shared with that
        // binding never touches it.
        this.ivTodayCheap = ivTodayCheap;
        this.mGuideLineBottom = mGuideLineBottom;
        this.mGuideLineCouponLeft = mGuideLineCouponLeft;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineNameTop = mGuideLineNameTop;
        this.mGuideLinePriceTop = mGuideLinePriceTop;
        this.mGuideLineProfitTop = mGuideLineProfitTop;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineVolumeTop = mGuideLineVolumeTop;
        this.mGuidelineItemLeft = mGuidelineItemLeft;
        this.mGuidelineItemRight = mGuidelineItemRight;
        // mTopIndicatorView is typed as a plain View, so only View methods such as setVisibility
        // are available on it without a cast.
        this.mTopIndicatorView = mTopIndicatorView;
        this.tvCouponAmount = tvCouponAmount;
        this.tvGoodName = tvGoodName;
        this.tvGoodPrice = tvGoodPrice;
        this.tvGoodSvipProfit = tvGoodSvipProfit;
        this.tvGoodVipProfit = tvGoodVipProfit;
        this.tvGoodVolume = tvGoodVolume;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clGoodContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout clGoodInnerContainer;
    public final android.widget.ImageView ivGoodImage;
    public final android.widget.ImageView ivTodayCheap;
    /**
     * As in the coupon row, the guidelines only position other views.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLineBottom;
    public final androidx.constraintlayout.widget.Guideline mGuideLineCouponLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineNameTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePriceTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineProfitTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineVolumeTop;
    public final androidx.constraintlayout.widget.Guideline mGuidelineItemLeft;
    public final androidx.constraintlayout.widget.Guideline mGuidelineItemRight;
    public final android.view.View mTopIndicatorView;
    public final android.widget.TextView tvCouponAmount;
    public final android.widget.TextView tvGoodName;
    public final android.widget.TextView tvGoodPrice;
    /**
     * tvGoodSvipProfit is a ConstraintLayout here, as in GoodInnerBindingBase, not a TextView.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout tvGoodSvipProfit;
    public final android.widget.TextView tvGoodVipProfit;
    public final android.widget.TextView tvGoodVolume;
}
