/*
 * Holds the views of the invite-picture screen as final fields that the constructor sets once.
 * Nothing is observed or recomputed. The screen's list is its one RecyclerView field, next to a
 * toolbar container and three TextViews.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the invite-picture screen (activity_share_invite_pic); no variables.
 */
public abstract class InviteRulesBaseBinding extends ViewDataBinding {

    /**
     * The five guidelines come first, then the list, the toolbar container and the three texts.
     * Each is stored unchanged in the field of the same name.
     */
    protected InviteRulesBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline mGuideLineBtnTop
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineRulesTop
        , androidx.constraintlayout.widget.Guideline mGuideLineViewPagerTop
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.view.View mToolBarContainer
        , android.widget.TextView tvCopyRegisterLink
        , android.widget.TextView tvInviteFriendRulesExplain
        , android.widget.TextView tvShareInvitePic
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mGuideLineBtnTop = mGuideLineBtnTop;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineRulesTop = mGuideLineRulesTop;
        this.mGuideLineViewPagerTop = mGuideLineViewPagerTop;
        this.mRecyclerView = mRecyclerView;
        this.mToolBarContainer = mToolBarContainer;
        this.tvCopyRegisterLink = tvCopyRegisterLink;
        this.tvInviteFriendRulesExplain = tvInviteFriendRulesExplain;
        this.tvShareInvitePic = tvShareInvitePic;
    }
    public final androidx.constraintlayout.widget.Guideline mGuideLineBtnTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRulesTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineViewPagerTop;
    /**
     * The binding gives mRecyclerView no adapter or layout manager, and a RecyclerView lays out no
     * items until both are set by the code that owns this binding.
     */
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * mToolBarContainer is typed as a plain View, so any widget inside it has to be reached
     * through it or by a cast.
     */
    public final android.view.View mToolBarContainer;
    public final android.widget.TextView tvCopyRegisterLink;
    public final android.widget.TextView tvInviteFriendRulesExplain;
    public final android.widget.TextView tvShareInvitePic;
}
