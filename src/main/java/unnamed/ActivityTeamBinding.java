/*
 * Gives the team screen's binding its view fields and the listener it hands to the tab buttons. A
 * subclass maps the layout, passes each view to the constructor in parameter order, and implements
 * setListener, which writes the protected listener field that getListener reads back. The fields
 * are public and final, so callers reach views directly and none can be replaced after
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the team screen (activity_team) and its click listener, which goes on the three tab
 * buttons.
 */
public abstract class ActivityTeamBinding extends ViewDataBinding {

    /**
     * Parameters are positional and many share a type, ten Guidelines among them, so swapping two
     * still compiles but stores each view under the other's name. btnSecond and btnThird come
     * before btnFirst, which is why ActivityTeamBindingImpl passes slot 2, then 3, then 1 to put
     * slot 1 in btnFirst.
     */
    protected ActivityTeamBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivUserImage
        , androidx.constraintlayout.widget.Guideline mGuideLineImageLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineImageTop
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineNameLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineNameRight
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineTop
        , androidx.constraintlayout.widget.Guideline mGuideLineViewPagerTop
        , android.view.View mTabView
        , android.view.View mToolBarContainer
        , androidx.viewpager.widget.ViewPager mViewPager
        , android.widget.TextView btnSecond
        , android.widget.TextView btnThird
        , android.widget.TextView btnFirst
        , android.widget.TextView tvUserDirectTeamMateNum
        , android.widget.TextView tvUserIndirectTeamMateNum
        , android.widget.TextView tvUserName
        , android.widget.TextView tvUserTotalTeamMateNum
        , android.widget.TextView tvUserUpName
    ) {
        // The superclass constructor runs first, so every view field below still reads null while
        // it runs.
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
        this.ivUserImage = ivUserImage;
        this.mGuideLineImageLeft = mGuideLineImageLeft;
        this.mGuideLineImageTop = mGuideLineImageTop;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineNameLeft = mGuideLineNameLeft;
        this.mGuideLineNameRight = mGuideLineNameRight;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineTop = mGuideLineTop;
        this.mGuideLineViewPagerTop = mGuideLineViewPagerTop;
        this.mTabView = mTabView;
        this.mToolBarContainer = mToolBarContainer;
        this.mViewPager = mViewPager;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.btnFirst = btnFirst;
        this.tvUserDirectTeamMateNum = tvUserDirectTeamMateNum;
        this.tvUserIndirectTeamMateNum = tvUserIndirectTeamMateNum;
        this.tvUserName = tvUserName;
        this.tvUserTotalTeamMateNum = tvUserTotalTeamMateNum;
        this.tvUserUpName = tvUserUpName;
    }
    /**
     * Each field holds exactly the view passed in, null included, since no argument is checked.
     */
    public final android.widget.ImageView ivBg;
    public final android.widget.ImageView ivUserImage;
    public final androidx.constraintlayout.widget.Guideline mGuideLineImageLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineImageTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineNameLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineNameRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineViewPagerTop;
    /**
     * mTabView and mToolBarContainer are typed as plain View, so callers that need a more specific
     * type must cast.
     */
    public final android.view.View mTabView;
    public final android.view.View mToolBarContainer;
    public final androidx.viewpager.widget.ViewPager mViewPager;
    public final android.widget.TextView btnSecond;
    public final android.widget.TextView btnThird;
    public final android.widget.TextView btnFirst;
    public final android.widget.TextView tvUserDirectTeamMateNum;
    public final android.widget.TextView tvUserIndirectTeamMateNum;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserTotalTeamMateNum;
    public final android.widget.TextView tvUserUpName;

    /**
     * Null until setListener is first called. The subclass writes it there and reads it when
     * binding, so getListener reports the last value set even before a rebind has attached it to
     * the buttons.
     */
    protected View.OnClickListener listener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return listener;
    }
}
