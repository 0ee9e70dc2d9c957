/*
 * Abstract data-binding base exposing a Guideline, a TabLayout and a NoScrollViewPager as public
 * final fields, for subclasses that bind a tab strip above a pager.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dradarix.chaoquan.ui.view.NoScrollViewPager;

public abstract class BaseTabPagerBinding extends ViewDataBinding {


    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Each view is stored exactly as passed after the superclass call; the fields are final, so a
     * subclass must hand over every view here.
     */
    protected BaseTabPagerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Guideline guideline
        , TabLayout tabLayout
        , NoScrollViewPager viewPager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.guideline = guideline;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
