/*
 * Abstract base that keeps the typed views of the evaluation item layout as public final fields.
 * Subclasses resolve the views and hand them to the constructor. The constructor sets up
 * ViewDataBinding with the component, root and field count, then stores each view once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.ui.view.NoScrollRecyclerView;

public abstract class EvaluateBindingBase extends ViewDataBinding {

    /**
     * Fields are declared in name order, and the constructor parameters follow that same order. A
     * subclass must therefore pass views in that order, not by their position in the layout.
     */
    public final ImageView ivUserImage;

    public final Guideline mGuideLineLeft;

    public final Guideline mGuideLineNameLeft;

    public final Guideline mGuideLineRight;

    public final NoScrollRecyclerView mRecyclerView;

    public final TextView tvDateTimes;

    public final TextView tvGoodIntroduce;

    public final TextView tvShare;

    public final TextView tvUserName;


    protected EvaluateBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivUserImage
            , Guideline mGuideLineLeft
            , Guideline mGuideLineNameLeft
            , Guideline mGuideLineRight
            , NoScrollRecyclerView mRecyclerView
            , TextView tvDateTimes
            , TextView tvGoodIntroduce
            , TextView tvShare
            , TextView tvUserName) {
        // The superclass is set up before any field is assigned. Because the fields are final,
        // this constructor is the only place they can be set.
        super(bindingComponent, root, localFieldCount);
        this.ivUserImage = ivUserImage;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineNameLeft = mGuideLineNameLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.mRecyclerView = mRecyclerView;
        this.tvDateTimes = tvDateTimes;
        this.tvGoodIntroduce = tvGoodIntroduce;
        this.tvShare = tvShare;
        this.tvUserName = tvUserName;
    }
}
