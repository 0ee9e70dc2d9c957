/*
 * Gives code typed against the headline page's binding its fourteen views as public final fields.
 * A subclass maps the views out of the inflated layout and passes them to the one constructor,
 * along with the binding component, root and local field count. The constructor hands those three
 * to ViewDataBinding before storing the views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the headline page (fragment_head_line); no variables. The root is refreshLayout.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    /**
     * Arguments are matched by position only. The four Guideline parameters share a type, as do
     * the two plain View ones, so a subclass that swaps two of them still compiles but gives each
     * field the other's view.
     */
    protected ToolbarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clToolBar
        , android.widget.ImageView ivHeadlineTopBg
        , com.google.android.material.appbar.AppBarLayout mAppBar
        , android.view.View mGuideLine2
        , android.view.View mGuideLine3
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft1
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineRight1
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout
        , com.google.android.material.tabs.TabLayout mTabLayout
        , androidx.appcompat.widget.Toolbar mToolBar
        , androidx.viewpager.widget.ViewPager mViewPager
        , android.widget.TextView tvToolBarTitle
    ) {
        // Stays the first statement, so ViewDataBinding is set up before any final view field gets
        // its only value.
        super(bindingComponent, root, localFieldCount);
        this.clToolBar = clToolBar;
        this.ivHeadlineTopBg = ivHeadlineTopBg;
        this.mAppBar = mAppBar;
        this.mGuideLine2 = mGuideLine2;
        this.mGuideLine3 = mGuideLine3;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineLeft1 = mGuideLineLeft1;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineRight1 = mGuideLineRight1;
        this.refreshLayout = refreshLayout;
        this.mTabLayout = mTabLayout;
        this.mToolBar = mToolBar;
        this.mViewPager = mViewPager;
        this.tvToolBarTitle = tvToolBarTitle;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clToolBar;
    public final android.widget.ImageView ivHeadlineTopBg;
    public final com.google.android.material.appbar.AppBarLayout mAppBar;
    /**
     * mGuideLine2 and mGuideLine3 are typed as plain View, so callers get no Guideline methods on
     * them without a cast.
     */
    public final android.view.View mGuideLine2;
    public final android.view.View mGuideLine3;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft1;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight1;
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    public final com.google.android.material.tabs.TabLayout mTabLayout;
    public final androidx.appcompat.widget.Toolbar mToolBar;
    public final androidx.viewpager.widget.ViewPager mViewPager;
    public final android.widget.TextView tvToolBarTitle;
}
