/*
 * Abstract data-binding holder for the good info row: a concrete subclass finds twenty-one views
 * in the row layout and passes them once to the protected constructor, and the code that shows the
 * row fills the text views and reacts to clicks through the public final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the good info row of the good detail list (good_detail_info_item); no variables.
 */
public abstract class CouponDetailBindingBase extends ViewDataBinding {

    /**
     * Order matters: six Guideline and ten TextView parameters come in runs of one type, so a
     * swapped argument compiles yet puts text or a layout line on the wrong view.
     */
    protected CouponDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clGetCoupon
        , androidx.constraintlayout.widget.ConstraintLayout btnExpand
        , android.widget.ImageView ivExpandArrow
        , com.dradarix.chaoquan.ui.view.BannerView mBanner
        , androidx.constraintlayout.widget.Guideline mGuideLineCouponAmountLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineGetLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft1
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineTextRight
        , android.widget.FrameLayout title
        , android.widget.TextView tvCouponAmount
        , android.widget.TextView tvCouponAmountLogo
        , android.widget.TextView tvCouponInfo
        , android.widget.TextView tvCouponPrice
        , android.widget.TextView tvCouponPriceTitle
        , android.widget.TextView tvCouponRetainNum
        , android.widget.TextView tvGoodName
        , android.widget.TextView tvGoodVipProfit
        , android.widget.TextView tvGoodVolume
        , android.widget.TextView tvOriginalPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clGetCoupon = clGetCoupon;
        this.btnExpand = btnExpand;
        this.ivExpandArrow = ivExpandArrow;
        this.mBanner = mBanner;
        this.mGuideLineCouponAmountLeft = mGuideLineCouponAmountLeft;
        this.mGuideLineGetLeft = mGuideLineGetLeft;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineLeft1 = mGuideLineLeft1;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineTextRight = mGuideLineTextRight;
        this.title = title;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponAmountLogo = tvCouponAmountLogo;
        this.tvCouponInfo = tvCouponInfo;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponPriceTitle = tvCouponPriceTitle;
        this.tvCouponRetainNum = tvCouponRetainNum;
        this.tvGoodName = tvGoodName;
        this.tvGoodVipProfit = tvGoodVipProfit;
        this.tvGoodVolume = tvGoodVolume;
        this.tvOriginalPrice = tvOriginalPrice;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clGetCoupon;
    /**
     * btnExpand is a ConstraintLayout, not a Button: a click listener goes on the container, and a
     * clickable child would take touches over its own area instead.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout btnExpand;
    public final android.widget.ImageView ivExpandArrow;
    public final com.dradarix.chaoquan.ui.view.BannerView mBanner;
    /**
     * The six Guidelines hold no content; moving one at runtime, as with setGuidelinePercent,
     * shifts every view constrained to it.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLineCouponAmountLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGetLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft1;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTextRight;
    /**
     * title is a FrameLayout, not a TextView, so any title text goes on a child view it holds.
     */
    public final android.widget.FrameLayout title;
    /**
     * Ten TextViews follow; each is set only from its own argument, so a null passed by the
     * subclass stays null and fails on first use.
     */
    public final android.widget.TextView tvCouponAmount;
    public final android.widget.TextView tvCouponAmountLogo;
    public final android.widget.TextView tvCouponInfo;
    public final android.widget.TextView tvCouponPrice;
    public final android.widget.TextView tvCouponPriceTitle;
    public final android.widget.TextView tvCouponRetainNum;
    public final android.widget.TextView tvGoodName;
    public final android.widget.TextView tvGoodVipProfit;
    public final android.widget.TextView tvGoodVolume;
    public final android.widget.TextView tvOriginalPrice;
}
