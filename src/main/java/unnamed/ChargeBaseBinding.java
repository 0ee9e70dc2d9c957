/*
 * Abstract data-binding holder for the top-up screen; a concrete subclass passes each view once to
 * the protected constructor, and callers then work with the public final fields directly, with no
 * variables or listener kept here.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the top-up screen (activity_charge); no variables.
 */
public abstract class ChargeBaseBinding extends ViewDataBinding {

    /**
     * Three ImageViews and three TextViews share types with their neighbours, so argument order
     * alone decides which field gets which view.
     */
    protected ChargeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivPhoneMoney
        , android.widget.ImageView ivVideoVip
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , androidx.viewpager.widget.ViewPager mViewPager
        , android.widget.TextView tvPhoneMoney
        , android.widget.TextView tvToolBarTitle
        , android.widget.TextView tvVideoVip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivPhoneMoney = ivPhoneMoney;
        this.ivVideoVip = ivVideoVip;
        this.mToolBarContainer = mToolBarContainer;
        this.mViewPager = mViewPager;
        this.tvPhoneMoney = tvPhoneMoney;
        this.tvToolBarTitle = tvToolBarTitle;
        this.tvVideoVip = tvVideoVip;
    }
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivPhoneMoney;
    public final android.widget.ImageView ivVideoVip;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    /**
     * Handed over without an adapter, so it shows no pages until the caller sets one.
     */
    public final androidx.viewpager.widget.ViewPager mViewPager;
    public final android.widget.TextView tvPhoneMoney;
    public final android.widget.TextView tvToolBarTitle;
    public final android.widget.TextView tvVideoVip;
}
