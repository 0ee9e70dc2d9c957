/*
 * Abstract data-binding holder for a good row in the headline list: a concrete subclass passes
 * fifteen views once to the protected constructor, and code showing the row sets text and click
 * handling through the public final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a good row of the headline list (headline_list_good_item); no variables.
 */
public abstract class EvaluateCopyBindingBase extends ViewDataBinding {

    /**
     * Five Guidelines and seven TextViews come in same-type runs, so a swapped argument compiles
     * but fills the wrong field.
     */
    protected EvaluateCopyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivUserImage
        , android.view.View mCopyView
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineNameLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineTextLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineTextRight
        , com.dradarix.chaoquan.ui.view.NoScrollRecyclerView mRecyclerView
        , android.widget.TextView tvCopyComment
        , android.widget.TextView tvDateTimes
        , android.widget.TextView tvEvaluateProfit
        , android.widget.TextView tvGoodIntroduce
        , android.widget.TextView tvSavePics
        , android.widget.TextView tvShare
        , android.widget.TextView tvUserName
    ) {
        // Must run before the fields are assigned; every field is final, so each reference is
        // fixed for the binding's lifetime.
        super(bindingComponent, root, localFieldCount);
        this.ivUserImage = ivUserImage;
        this.mCopyView = mCopyView;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineNameLeft = mGuideLineNameLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineTextLeft = mGuideLineTextLeft;
        this.mGuideLineTextRight = mGuideLineTextRight;
        this.mRecyclerView = mRecyclerView;
        this.tvCopyComment = tvCopyComment;
        this.tvDateTimes = tvDateTimes;
        this.tvEvaluateProfit = tvEvaluateProfit;
        this.tvGoodIntroduce = tvGoodIntroduce;
        this.tvSavePics = tvSavePics;
        this.tvShare = tvShare;
        this.tvUserName = tvUserName;
    }
    public final android.widget.ImageView ivUserImage;
    /**
     * Typed as a plain View, so it carries no text or image of its own; only View methods apply
     * without a cast.
     */
    public final android.view.View mCopyView;
    /**
     * Guidelines hold no content; moving one at runtime, as with setGuidelinePercent, shifts the
     * views constrained to it.
     */
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineNameLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTextLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTextRight;
    /**
     * Its type is the app's NoScrollRecyclerView; the row code supplies its contents, none are set
     * here.
     */
    public final com.dradarix.chaoquan.ui.view.NoScrollRecyclerView mRecyclerView;
    public final android.widget.TextView tvCopyComment;
    public final android.widget.TextView tvDateTimes;
    public final android.widget.TextView tvEvaluateProfit;
    public final android.widget.TextView tvGoodIntroduce;
    public final android.widget.TextView tvSavePics;
    public final android.widget.TextView tvShare;
    public final android.widget.TextView tvUserName;
}
