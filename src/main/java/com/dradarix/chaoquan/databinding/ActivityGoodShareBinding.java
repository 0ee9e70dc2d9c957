/*
 * Gives typed access to the good share layout's id'd views and to two binding variables, a click
 * listener and a PageTipBean. Both variables have the same shape: a protected field, an abstract
 * setter the subclass implements, and a getter here that reads the field back, so each getter
 * returns null until its setter has stored a value. The view fields are final, so they point at
 * the same views for the binding's whole life.
 */
package com.dradarix.chaoquan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.data.bean.PageTipBean;

/**
 * Views of the good share screen (activity_good_share), its click listener, which goes on the
 * share picture and the copy and share buttons, and its page tip, which picks whether the status
 * area or the content shows.
 */
public abstract class ActivityGoodShareBinding extends ViewDataBinding {

    /**
     * Twenty-eight views arrive by position and each is stored by name; with fourteen Guidelines
     * and nine TextViews among them, a caller that swaps two of one type still compiles but binds
     * the wrong view, so this order must match the caller's exactly.
     */
    protected ActivityGoodShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivGoodInfo
        , android.widget.ImageView ivGoodPics
        , android.widget.ImageView ivSharePic
        , androidx.constraintlayout.widget.Guideline mGuideLineBtnTop
        , androidx.constraintlayout.widget.Guideline mGuideLineContentTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodEvaluateProfitTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodInfoTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodNameTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodPicTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodPicsTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodPriceTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodProfitTop
        , androidx.constraintlayout.widget.Guideline mGuideLineGoodTaoLinkTop
        , androidx.constraintlayout.widget.Guideline mGuideLineImg
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineText
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.view.View toolBarContainer
        , android.widget.TextView tvCopyTaobaoLink
        , android.widget.TextView tvDownloadAppTip
        , android.widget.TextView tvGoodCouponPrice
        , android.widget.TextView tvGoodCouponPriceTitle
        , android.widget.TextView tvGoodName
        , android.widget.TextView tvGoodOriginalPrice
        , android.widget.TextView tvGoodOriginalPriceTitle
        , android.widget.TextView tvShareGoodPic
        , android.widget.TextView tvShareText
    ) {
        // Base setup runs before any view field is stored, so those fields read null until it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.ivGoodInfo = ivGoodInfo;
        this.ivGoodPics = ivGoodPics;
        this.ivSharePic = ivSharePic;
        this.mGuideLineBtnTop = mGuideLineBtnTop;
        this.mGuideLineContentTop = mGuideLineContentTop;
        this.mGuideLineGoodEvaluateProfitTop = mGuideLineGoodEvaluateProfitTop;
        this.mGuideLineGoodInfoTop = mGuideLineGoodInfoTop;
        this.mGuideLineGoodNameTop = mGuideLineGoodNameTop;
        this.mGuideLineGoodPicTop = mGuideLineGoodPicTop;
        this.mGuideLineGoodPicsTop = mGuideLineGoodPicsTop;
        this.mGuideLineGoodPriceTop = mGuideLineGoodPriceTop;
        this.mGuideLineGoodProfitTop = mGuideLineGoodProfitTop;
        this.mGuideLineGoodTaoLinkTop = mGuideLineGoodTaoLinkTop;
        this.mGuideLineImg = mGuideLineImg;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineText = mGuideLineText;
        this.mRecyclerView = mRecyclerView;
        this.toolBarContainer = toolBarContainer;
        this.tvCopyTaobaoLink = tvCopyTaobaoLink;
        this.tvDownloadAppTip = tvDownloadAppTip;
        this.tvGoodCouponPrice = tvGoodCouponPrice;
        this.tvGoodCouponPriceTitle = tvGoodCouponPriceTitle;
        this.tvGoodName = tvGoodName;
        this.tvGoodOriginalPrice = tvGoodOriginalPrice;
        this.tvGoodOriginalPriceTitle = tvGoodOriginalPriceTitle;
        this.tvShareGoodPic = tvShareGoodPic;
        this.tvShareText = tvShareText;
    }
    /**
     * Three ImageViews; this class loads no image into any of them.
     */
    public final android.widget.ImageView ivGoodInfo;
    public final android.widget.ImageView ivGoodPics;
    public final android.widget.ImageView ivSharePic;
    /**
     * Fourteen Guidelines start here: zero-size, invisible helpers that other views are
     * constrained to, so moving one, for example with setGuidelinePercent, moves every view
     * attached to it.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLineBtnTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineContentTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodEvaluateProfitTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodInfoTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodNameTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodPicTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodPicsTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodPriceTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodProfitTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineGoodTaoLinkTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineImg;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineText;
    /**
     * The only list view in this binding; this class sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * Typed as plain View, so only View methods work on it without a cast.
     */
    public final android.view.View toolBarContainer;
    public final android.widget.TextView tvCopyTaobaoLink;
    public final android.widget.TextView tvDownloadAppTip;
    public final android.widget.TextView tvGoodCouponPrice;
    public final android.widget.TextView tvGoodCouponPriceTitle;
    public final android.widget.TextView tvGoodName;
    public final android.widget.TextView tvGoodOriginalPrice;
    public final android.widget.TextView tvGoodOriginalPriceTitle;
    public final android.widget.TextView tvShareGoodPic;
    public final android.widget.TextView tvShareText;

    /**
     * Null at construction; setListener's implementation writes it.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * Returns the field as last written; null is a normal result.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Null at construction and kept apart from mListener; setPageTip's implementation writes it.
     */
    protected PageTipBean mPageTip;

    /**
     * Implementations store the bean and schedule a rebind that shows the matching state.
     */
    public abstract void setPageTip(@Nullable PageTipBean pageTip);

    /**
     * Returns the very bean the field holds, not a copy, so changes made through the result reach
     * the binding's own bean; null before any bean is set.
     */
    @Nullable
    public PageTipBean getPageTip() {
        return mPageTip;
    }
}
