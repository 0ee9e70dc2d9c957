/*
 * Abstract base of the report screen's binding. It stores the four views a subclass passes in as
 * public final fields and holds no variables, so nothing is rebound after creation.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the report screen (activity_report); no variables.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {

    /**
     * The two ImageViews are adjacent, so swapping them in the call would still compile; the
     * argument order must match the fields.
     */
    protected ReportBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivGoodImage
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvToolBarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivGoodImage = ivGoodImage;
        this.mToolBarContainer = mToolBarContainer;
        this.tvToolBarTitle = tvToolBarTitle;
    }
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivGoodImage;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvToolBarTitle;
}
