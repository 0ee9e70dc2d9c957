/*
 * Keeps the views of a sort screen, with its search bar, two lists and guidelines, as public final
 * fields, and holds the page-tip bean that decides which of them show. A subclass finds the views,
 * passes them in the protected constructor's parameter order, and implements setPageTip to store
 * the bean and schedule a binding pass. getPageTip reads the stored bean back. The status layout,
 * tip text and progress bar that the bean also controls are not fields here, so only the subclass
 * can reach them.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.data.bean.PageTipBean;

/**
 * Views of the sort page (fragment_sort) and its page tip, which picks what the status area and
 * the two lists show.
 */
public abstract class FragmentSortBinding extends ViewDataBinding {

    /**
     * Only stores what it is given, with no check, so a null view argument becomes a null field.
     * localFieldCount goes on to ViewDataBinding.
     */
    protected FragmentSortBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSerachBar
        , android.widget.ImageView ivPageTip
        , android.widget.ImageView ivSearch
        , androidx.constraintlayout.widget.Guideline mGuideLine
        , androidx.constraintlayout.widget.Guideline mGuideLineDetailLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineDetailRight
        , androidx.constraintlayout.widget.Guideline mGuideLineImg
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineText
        , androidx.recyclerview.widget.RecyclerView mRecyclerViewDetail
        , androidx.recyclerview.widget.RecyclerView mRecyclerViewSort
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvSearch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clSerachBar = clSerachBar;
        this.ivPageTip = ivPageTip;
        this.ivSearch = ivSearch;
        this.mGuideLine = mGuideLine;
        this.mGuideLineDetailLeft = mGuideLineDetailLeft;
        this.mGuideLineDetailRight = mGuideLineDetailRight;
        this.mGuideLineImg = mGuideLineImg;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineText = mGuideLineText;
        this.mRecyclerViewDetail = mRecyclerViewDetail;
        this.mRecyclerViewSort = mRecyclerViewSort;
        this.mToolBarContainer = mToolBarContainer;
        this.tvSearch = tvSearch;
    }
    /**
     * Fixed once the constructor returns. The subclass's pass changes the visibility of ivPageTip
     * and both RecyclerViews but never reassigns them.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clSerachBar;
    public final android.widget.ImageView ivPageTip;
    public final android.widget.ImageView ivSearch;
    public final androidx.constraintlayout.widget.Guideline mGuideLine;
    public final androidx.constraintlayout.widget.Guideline mGuideLineDetailLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineDetailRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineImg;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineText;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewDetail;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewSort;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvSearch;

    /**
     * The bean last passed to setPageTip. While it is null, the subclass shows the loading state.
     */
    protected PageTipBean mPageTip;

    /**
     * Implementations store the bean and schedule a rebind that shows the matching state.
     */
    public abstract void setPageTip(@Nullable PageTipBean pageTip);

    /**
     * Returns the stored bean without waiting for a pending pass, so the views may not reflect it
     * yet.
     */
    @Nullable
    public PageTipBean getPageTip() {
        return mPageTip;
    }
}
