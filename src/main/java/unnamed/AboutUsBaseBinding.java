/*
 * Gives typed access to the about-us layout's four id'd views, with no variable and so no setter
 * or getter; each field is final and set once in the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the about-us screen (activity_about_us); no variables.
 */
public abstract class AboutUsBaseBinding extends ViewDataBinding {

    /**
     * Views arrive by position and are stored by name; ivAppLogo and ivBack are both ImageViews,
     * so swapping them still compiles but binds the wrong view.
     */
    protected AboutUsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivAppLogo
        , android.widget.ImageView ivBack
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvToolBarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAppLogo = ivAppLogo;
        this.ivBack = ivBack;
        this.mToolBarContainer = mToolBarContainer;
        this.tvToolBarTitle = tvToolBarTitle;
    }
    public final android.widget.ImageView ivAppLogo;
    public final android.widget.ImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvToolBarTitle;
}
