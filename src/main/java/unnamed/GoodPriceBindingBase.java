/*
 * Holds the views of one goods row without a coupon as final fields, assigned once by the
 * constructor and never changed. Compared with GoodInnerBindingBase, it has no container
 * ConstraintLayouts and no tvCouponAmount. It adds tvGoodOriginalPrice, tvCouponPriceTitle and
 * guidelines for the original price, the top edge and the volume's right edge. The two classes
 * share no supertype beyond ViewDataBinding, so a holder typed for one cannot take the other, even
 * where field names match.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a good row without coupon (good_list_item_no_coupon); no variables.
 */
public abstract class GoodPriceBindingBase extends ViewDataBinding {

    /**
     * Each view argument is copied unchanged into the field of the same name. Arguments are sorted
     * by name, with "Line" before "line", so same-typed neighbours swap silently if misordered.
     */
    protected GoodPriceBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivGoodImage
        , androidx.constraintlayout.widget.Guideline mGuideLineBottom
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineNameTop
        , androidx.constraintlayout.widget.Guideline mGuideLineOriginalPriceTop
        , androidx.constraintlayout.widget.Guideline mGuideLinePriceTop
        , androidx.constraintlayout.widget.Guideline mGuideLineProfitTop
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineTop
        , androidx.constraintlayout.widget.Guideline mGuideLineVolumeRight
        , androidx.constraintlayout.widget.Guideline mGuidelineItemLeft
        , androidx.constraintlayout.widget.Guideline mGuidelineItemRight
        , android.widget.TextView tvCouponPriceTitle
        , android.widget.TextView tvGoodName
        , android.widget.TextView tvGoodOriginalPrice
        , android.widget.TextView tvGoodPrice
        , android.widget.TextView tvGoodSvipProfit
        , android.widget.TextView tvGoodVipProfit
        , android.widget.TextView tvGoodVolume
    ) {
        // Only the root, the binding component and the local field count reach ViewDataBinding.
        // With no container field, the root from getRoot() is the only row-wide view this binding
        // offers.
        super(bindingComponent, root, localFieldCount);
        this.ivGoodImage = ivGoodImage;
        this.mGuideLineBottom = mGuideLineBottom;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineNameTop = mGuideLineNameTop;
        this.mGuideLineOriginalPriceTop = mGuideLineOriginalPriceTop;
        this.mGuideLinePriceTop = mGuideLinePriceTop;
        this.mGuideLineProfitTop = mGuideLineProfitTop;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineTop = mGuideLineTop;
        this.mGuideLineVolumeRight = mGuideLineVolumeRight;
        this.mGuidelineItemLeft = mGuidelineItemLeft;
        this.mGuidelineItemRight = mGuidelineItemRight;
        this.tvCouponPriceTitle = tvCouponPriceTitle;
        this.tvGoodName = tvGoodName;
        this.tvGoodOriginalPrice = tvGoodOriginalPrice;
        this.tvGoodPrice = tvGoodPrice;
        this.tvGoodSvipProfit = tvGoodSvipProfit;
        this.tvGoodVipProfit = tvGoodVipProfit;
        this.tvGoodVolume = tvGoodVolume;
    }
    public final android.widget.ImageView ivGoodImage;
    /**
     * The guidelines carry no data and only position other views.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLineBottom;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineNameTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineOriginalPriceTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLinePriceTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineProfitTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineVolumeRight;
    public final androidx.constraintlayout.widget.Guideline mGuidelineItemLeft;
    public final androidx.constraintlayout.widget.Guideline mGuidelineItemRight;
    /**
     * tvCouponPriceTitle and tvGoodOriginalPrice have no counterpart in GoodInnerBindingBase or
     * HomeGoodItemBinding.
     */
    public final android.widget.TextView tvCouponPriceTitle;
    public final android.widget.TextView tvGoodName;
    public final android.widget.TextView tvGoodOriginalPrice;
    public final android.widget.TextView tvGoodPrice;
    /**
     * Unlike in the other two goods bindings, tvGoodSvipProfit is a TextView here, so its text can
     * be set directly.
     */
    public final android.widget.TextView tvGoodSvipProfit;
    public final android.widget.TextView tvGoodVipProfit;
    public final android.widget.TextView tvGoodVolume;
}
