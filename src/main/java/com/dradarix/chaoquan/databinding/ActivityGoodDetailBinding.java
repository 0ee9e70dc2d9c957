/*
 * Gives typed access to the good detail layout's id'd views and its single listener variable. The
 * collect, share and get-coupon areas each have a container, an icon and a label field, so code
 * can change an area's image or text apart from its container. The view fields are final, while
 * the listener sits in a protected field that a subclass's setter writes and getListener reads.
 */
package com.dradarix.chaoquan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the good detail screen (activity_good_detail) and its click listener, which goes on the
 * collect, share and get-coupon areas.
 */
public abstract class ActivityGoodDetailBinding extends ViewDataBinding {

    /**
     * Arguments list clCollect, clGetCoupon, clShare, while the assignments and fields put clShare
     * before clGetCoupon; each assignment goes by name, so that order has no effect, but callers
     * must pass views in the argument order here, where all four ConstraintLayouts sit side by
     * side and a swap would still compile.
     */
    protected ActivityGoodDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBotContainer
        , androidx.constraintlayout.widget.ConstraintLayout clCollect
        , androidx.constraintlayout.widget.ConstraintLayout clGetCoupon
        , androidx.constraintlayout.widget.ConstraintLayout clShare
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCollect
        , android.widget.ImageView ivGetCoupon
        , android.widget.ImageView ivShare
        , androidx.constraintlayout.widget.Guideline mGuidelineLeft
        , androidx.constraintlayout.widget.Guideline mGuidelineTop
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.widget.TextView tvCollect
        , android.widget.TextView tvGetCoupon
        , android.widget.TextView tvShare
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clBotContainer = clBotContainer;
        this.clCollect = clCollect;
        this.clShare = clShare;
        this.clGetCoupon = clGetCoupon;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivGetCoupon = ivGetCoupon;
        this.ivShare = ivShare;
        this.mGuidelineLeft = mGuidelineLeft;
        this.mGuidelineTop = mGuidelineTop;
        this.mRecyclerView = mRecyclerView;
        this.tvCollect = tvCollect;
        this.tvGetCoupon = tvGetCoupon;
        this.tvShare = tvShare;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clBotContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout clCollect;
    public final androidx.constraintlayout.widget.ConstraintLayout clShare;
    public final androidx.constraintlayout.widget.ConstraintLayout clGetCoupon;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivCollect;
    public final android.widget.ImageView ivGetCoupon;
    public final android.widget.ImageView ivShare;
    public final androidx.constraintlayout.widget.Guideline mGuidelineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuidelineTop;
    /**
     * The only list view in this binding; this class sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvCollect;
    public final android.widget.TextView tvGetCoupon;
    public final android.widget.TextView tvShare;

    /**
     * Null at construction; the subclass's setListener writes it.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * A null result is normal before any listener is set.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
