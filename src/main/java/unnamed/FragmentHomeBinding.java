/*
 * Keeps references to the home page's views and the click listener a concrete subclass installs on
 * them. Each view is passed once to the protected constructor; the subclass's setListener stores
 * the listener in mListener and schedules a rebind, while getListener returns the stored value,
 * null until one is set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home page (fragment_home) and its click listener, which goes on the search card,
 * the QR-code image and its label.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Four Guidelines come in a row, as do the two ImageViews and the two TextViews, so swapping
     * two of them compiles but binds the wrong view.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView ivQrcode
        , android.widget.ImageView ivSearch
        , androidx.constraintlayout.widget.Guideline mGuideLine
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineQRCodeRight
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.view.View mToolBarContainerBgView
        , android.widget.TextView tvQrcode
        , android.widget.TextView tvSearch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.ivQrcode = ivQrcode;
        this.ivSearch = ivSearch;
        this.mGuideLine = mGuideLine;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineQRCodeRight = mGuideLineQRCodeRight;
        this.mGuideLineRight = mGuideLineRight;
        this.mRecyclerView = mRecyclerView;
        // A TwinklingRefreshLayout; its refresh callbacks are set by the caller, none here.
        this.mRefreshLayout = mRefreshLayout;
        this.mToolBarContainer = mToolBarContainer;
        this.mToolBarContainerBgView = mToolBarContainerBgView;
        this.tvQrcode = tvQrcode;
        this.tvSearch = tvSearch;
    }
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView ivQrcode;
    public final android.widget.ImageView ivSearch;
    public final androidx.constraintlayout.widget.Guideline mGuideLine;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineQRCodeRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    /**
     * Typed as a plain View with no content of its own; only View methods such as setAlpha or
     * setBackgroundColor apply without a cast.
     */
    public final android.view.View mToolBarContainerBgView;
    public final android.widget.TextView tvQrcode;
    public final android.widget.TextView tvSearch;

    /**
     * Protected so the subclass's setListener can write it and its binding step can read it; null
     * is allowed and is the starting value.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * Returns the stored field, not what the views carry; between setListener and the scheduled
     * rebind the views may still hold the old listener.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
