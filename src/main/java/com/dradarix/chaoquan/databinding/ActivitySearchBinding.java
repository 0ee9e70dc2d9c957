/*
 * Gives typed access to the search layout's id'd views and its listener variable. Beside the word
 * input and back icon sit the sort headers, a result list in mRecyclerView with mRefreshLayout, a
 * scroll view, and two history views, the flow layout mSearchHistory and the list
 * mRecyclerViewHistorySearch. Of the three sorts, only volume and profit ratio have an icon field;
 * total has a container and a label alone, unlike the good type binding.
 */
package com.dradarix.chaoquan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the search screen (activity_search) and its click listener, which goes on the
 * three sort headers and the delete-history icon.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Twenty-two views arrive by position and are stored by name; seven ConstraintLayouts lead the
     * list, so swapping two of them, or two of the TextViews at the end, still compiles but binds
     * the wrong view.
     */
    protected ActivitySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHotSearch
        , androidx.constraintlayout.widget.ConstraintLayout clOrderOperation
        , androidx.constraintlayout.widget.ConstraintLayout clOrderProfitRatio
        , androidx.constraintlayout.widget.ConstraintLayout clOrderTotal
        , androidx.constraintlayout.widget.ConstraintLayout clOrderVolume
        , androidx.constraintlayout.widget.ConstraintLayout clSearchHistory
        , androidx.constraintlayout.widget.ConstraintLayout clSearchResultContainer
        , android.widget.EditText etSearchWord
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivDeleteSearchRecord
        , android.widget.ImageView ivOrderProfitRatio
        , android.widget.ImageView ivOrderVolume
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , androidx.recyclerview.widget.RecyclerView mRecyclerViewHistorySearch
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout
        , android.widget.ScrollView mScrollView
        , com.dravivex.yflowlayout.YFlowLayout mSearchHistory
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvOrderProfitRatio
        , android.widget.TextView tvOrderTotal
        , android.widget.TextView tvOrderVolume
        , android.widget.TextView tvRightBtn
    ) {
        // Base setup runs before any view field is stored, so those fields read null until it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.clHotSearch = clHotSearch;
        this.clOrderOperation = clOrderOperation;
        this.clOrderProfitRatio = clOrderProfitRatio;
        this.clOrderTotal = clOrderTotal;
        this.clOrderVolume = clOrderVolume;
        this.clSearchHistory = clSearchHistory;
        this.clSearchResultContainer = clSearchResultContainer;
        this.etSearchWord = etSearchWord;
        this.ivBack = ivBack;
        this.ivDeleteSearchRecord = ivDeleteSearchRecord;
        this.ivOrderProfitRatio = ivOrderProfitRatio;
        this.ivOrderVolume = ivOrderVolume;
        this.mRecyclerView = mRecyclerView;
        this.mRecyclerViewHistorySearch = mRecyclerViewHistorySearch;
        this.mRefreshLayout = mRefreshLayout;
        this.mScrollView = mScrollView;
        this.mSearchHistory = mSearchHistory;
        this.mToolBarContainer = mToolBarContainer;
        this.tvOrderProfitRatio = tvOrderProfitRatio;
        this.tvOrderTotal = tvOrderTotal;
        this.tvOrderVolume = tvOrderVolume;
        this.tvRightBtn = tvRightBtn;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clHotSearch;
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderOperation;
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderProfitRatio;
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderTotal;
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderVolume;
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchHistory;
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchResultContainer;
    public final android.widget.EditText etSearchWord;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivDeleteSearchRecord;
    public final android.widget.ImageView ivOrderProfitRatio;
    public final android.widget.ImageView ivOrderVolume;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * A second RecyclerView beside mRecyclerView; neither gets an adapter or layout manager from
     * this class, so each must be set up on its own.
     */
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewHistorySearch;
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout;
    /**
     * A ScrollView allows only one direct child, so anything it wraps sits in a single container.
     */
    public final android.widget.ScrollView mScrollView;
    /**
     * A flow layout from an outside library, held under its concrete type so its own methods are
     * reachable without a cast.
     */
    public final com.dravivex.yflowlayout.YFlowLayout mSearchHistory;
    /**
     * Here the toolbar container is a ConstraintLayout, not the plain View used in the good type
     * binding.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvOrderProfitRatio;
    public final android.widget.TextView tvOrderTotal;
    public final android.widget.TextView tvOrderVolume;
    public final android.widget.TextView tvRightBtn;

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
