/*
 * Abstract base of the picture viewer's binding. It stores the pager and the indicator text passed
 * in by a subclass as public final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the picture viewer (activity_scan_pic); no variables.
 */
public abstract class ScanPicBaseBinding extends ViewDataBinding {

    protected ScanPicBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.viewpager.widget.ViewPager mViewPager
        , android.widget.TextView tvIndicator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mViewPager = mViewPager;
        this.tvIndicator = tvIndicator;
    }
    /**
     * Final, so each field refers to the same view for the binding's whole life.
     */
    public final androidx.viewpager.widget.ViewPager mViewPager;
    public final android.widget.TextView tvIndicator;
}
