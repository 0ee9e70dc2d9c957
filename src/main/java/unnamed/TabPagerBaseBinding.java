package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for tab-and-pager layouts. It exposes the tab strip, a toolbar container and the pager as
 * public final fields, set once by the subclass constructor.
 */
public abstract class TabPagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View toolBarContainer;
    @NonNull
    public final ViewPager viewPager;

    protected TabPagerBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , TabLayout tabLayout
            , View toolBarContainer
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolBarContainer = toolBarContainer;
        this.viewPager = viewPager;
    }
}
