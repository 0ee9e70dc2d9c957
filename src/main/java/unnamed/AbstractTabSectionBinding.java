/*
 * Base binding that keeps five views of one layout in public final fields. Each field is assigned
 * once, after the binding component, root and field count are forwarded to ViewDataBinding. A
 * subclass must pass the views in parameter order.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTabSectionBinding extends ViewDataBinding {

    protected AbstractTabSectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMore
        , android.widget.ImageView ivSection
        , RecyclerView tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.TextView tvMore
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clMore = clMore;
        this.ivSection = ivSection;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tvMore = tvMore;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clMore;
    public final android.widget.ImageView ivSection;
    /**
     * Held as a RecyclerView, so callers get only RecyclerView methods from it.
     */
    public final RecyclerView tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.TextView tvMore;
}
