/*
 * Gives typed access to the good type layout's id'd views and its listener variable. Each of the
 * three sorts, total, volume and profit ratio, has a container, an icon and a label field, so code
 * can restyle one sort's icon and label apart from the others; clOrderOperation is a fourth
 * container. The list is mRecyclerView with mRefreshLayout, and the listener lives in a protected
 * field that a subclass's setter writes and getListener reads.
 */
package com.dradarix.chaoquan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the good type screen (activity_home_type) and its click listener, which goes on the
 * three sort headers.
 */
public abstract class ActivityHomeTypeBinding extends ViewDataBinding {

    /**
     * Views arrive by position and are stored by name; four ConstraintLayouts and then three
     * ImageViews come side by side, so swapping two of one type still compiles but binds the wrong
     * view.
     */
    protected ActivityHomeTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clOrderOperation
        , androidx.constraintlayout.widget.ConstraintLayout clOrderProfitRatio
        , androidx.constraintlayout.widget.ConstraintLayout clOrderTotal
        , androidx.constraintlayout.widget.ConstraintLayout clOrderVolume
        , android.widget.ImageView ivOrderProfitRatio
        , android.widget.ImageView ivOrderTotal
        , android.widget.ImageView ivOrderVolume
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout
        , android.view.View mToolBarContainer
        , android.widget.TextView tvOrderProfitRatio
        , android.widget.TextView tvOrderTotal
        , android.widget.TextView tvOrderVolume
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clOrderOperation = clOrderOperation;
        this.clOrderProfitRatio = clOrderProfitRatio;
        this.clOrderTotal = clOrderTotal;
        this.clOrderVolume = clOrderVolume;
        this.ivOrderProfitRatio = ivOrderProfitRatio;
        this.ivOrderTotal = ivOrderTotal;
        this.ivOrderVolume = ivOrderVolume;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mToolBarContainer = mToolBarContainer;
        this.tvOrderProfitRatio = tvOrderProfitRatio;
        this.tvOrderTotal = tvOrderTotal;
        this.tvOrderVolume = tvOrderVolume;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderOperation;
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderProfitRatio;
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderTotal;
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderVolume;
    public final android.widget.ImageView ivOrderProfitRatio;
    public final android.widget.ImageView ivOrderTotal;
    public final android.widget.ImageView ivOrderVolume;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * A pull-to-refresh layout from the tkrefreshlayout library; this class attaches no callbacks
     * to it.
     */
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout;
    /**
     * Typed as plain View, so only View methods work on it without a cast.
     */
    public final android.view.View mToolBarContainer;
    public final android.widget.TextView tvOrderProfitRatio;
    public final android.widget.TextView tvOrderTotal;
    public final android.widget.TextView tvOrderVolume;

    /**
     * Null at construction; setListener's implementation writes it.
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
