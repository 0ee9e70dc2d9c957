/*
 * Holds the user page views as public final fields, plus one protected click listener for
 * subclasses to apply. A subclass locates the views and passes them to the constructor, which
 * assigns each field once and hands root_ and localFieldCount to ViewDataBinding. The subclass's
 * setListener writes the listener and getListener reads it back. MineBinding, the subclass in this
 * document, applies it to 24 of these views in executeBindings. This class does no binding work of
 * its own.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineBaseBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout clTopUserInfoContainer;
    /**
     * MineBinding fills this from slot 4, which is not in its id table, clears its tag and gives
     * it the shared listener. clTopUserInfoContainer and clUserImage, by contrast, come from
     * id-mapped slots and get no listener.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clMenuContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout clUserImage;
    /**
     * In MineBinding, ivBannerBg (slot 23) and ivCrownBg (slot 8) both come from slots with no id
     * entry, and both receive the shared listener.
     */
    public final android.widget.ImageView ivBannerBg;
    public final android.widget.ImageView ivCrownBg;
    /**
     * ivMenu1 to ivMenu9 all get the shared listener in MineBinding. Their slots do not follow
     * their numbers: for example, ivMenu1 is slot 18 and ivMenu9 is slot 2. Check the subclass
     * before relying on any order.
     */
    public final android.widget.ImageView ivMenu1;
    public final android.widget.ImageView ivMenu2;
    public final android.widget.ImageView ivMenu3;
    public final android.widget.ImageView ivMenu4;
    public final android.widget.ImageView ivMenu5;
    public final android.widget.ImageView ivMenu6;
    public final android.widget.ImageView ivMenu7;
    public final android.widget.ImageView ivMenu8;
    public final android.widget.ImageView ivMenu9;
    /**
     * MineBinding gives no click listener to this field or to ivUserImage.
     */
    public final android.widget.ImageView ivMessage;
    public final android.widget.ImageView ivUserImage;
    /**
     * Guideline fields serve only the layout; no method in this document reads them after
     * construction.
     */
    public final androidx.constraintlayout.widget.Guideline guidelineBalanceLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineBalanceTop;
    /**
     * This field is typed as plain View, so the subclass cast accepts whatever view class sits in
     * its slot. MineBinding fills it from slot 30.
     */
    public final android.view.View viewBannerTop;
    public final androidx.constraintlayout.widget.Guideline guidelineCrownLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineCrownTop;
    public final androidx.constraintlayout.widget.Guideline guidelineImageBot;
    public final androidx.constraintlayout.widget.Guideline guidelineImageTop;
    public final androidx.constraintlayout.widget.Guideline guidelineUserImageLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineUserImageTop;
    public final androidx.constraintlayout.widget.Guideline guidelineMeMenuPicTop;
    public final androidx.constraintlayout.widget.Guideline guidelineMeMenuTextLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineMeMenuTextRight;
    public final androidx.constraintlayout.widget.Guideline guidelineMeMenuTextTop;
    /**
     * viewMeMenuTop, viewMenuTop, viewProfitTop, viewRecommendTop and viewVipTop are likewise
     * plain View fields, filled from id-mapped slots, and no binding code touches them.
     */
    public final android.view.View viewMeMenuTop;
    public final androidx.constraintlayout.widget.Guideline guidelineMenuPicLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineMenuPicRight;
    public final androidx.constraintlayout.widget.Guideline guidelineMenuPicTop1;
    public final androidx.constraintlayout.widget.Guideline guidelineMenuPicTop2;
    public final androidx.constraintlayout.widget.Guideline guidelineMenuTextTop1;
    public final androidx.constraintlayout.widget.Guideline guidelineMenuTextTop2;
    public final android.view.View viewMenuTop;
    public final androidx.constraintlayout.widget.Guideline guidelineProfitTextTop;
    public final androidx.constraintlayout.widget.Guideline guidelineProfitTitleTop;
    public final android.view.View viewProfitTop;
    public final android.view.View viewRecommendTop;
    public final androidx.constraintlayout.widget.Guideline guidelineSettingLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineTextLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineTextTop;
    public final android.view.View viewVipTop;
    public final androidx.constraintlayout.widget.Guideline guidelineWithDrawLeft;
    /**
     * tvCopyUserInviteCode and tvMenuText2 to tvMenuText12 are the text fields that receive the
     * listener in MineBinding. The other text fields below are not bound there.
     */
    public final android.widget.TextView tvCopyUserInviteCode;
    /**
     * The fields list tvMenuText10 to 12 before tvMenuText2, but the constructor takes 2 through
     * 12 in numeric order. Match arguments to the parameter list, not to this list.
     */
    public final android.widget.TextView tvMenuText10;
    public final android.widget.TextView tvMenuText11;
    public final android.widget.TextView tvMenuText12;
    public final android.widget.TextView tvMenuText2;
    public final android.widget.TextView tvMenuText3;
    public final android.widget.TextView tvMenuText4;
    public final android.widget.TextView tvMenuText5;
    public final android.widget.TextView tvMenuText6;
    public final android.widget.TextView tvMenuText7;
    public final android.widget.TextView tvMenuText8;
    public final android.widget.TextView tvMenuText9;
    /**
     * The profit, balance, invite code and user name texts get no listener, and nothing in this
     * document writes their text.
     */
    public final android.widget.TextView tvTodayEvaluateProfit;
    public final android.widget.TextView tvTodayEvaluateProfitTitle;
    public final android.widget.TextView tvTotalEvaluateProfit;
    public final android.widget.TextView tvTotalEvaluateProfitTitle;
    public final android.widget.TextView tvUserBalance;
    public final android.widget.TextView tvUserBalanceTitle;
    public final android.widget.TextView tvUserInviteCode;
    public final android.widget.TextView tvUserName;
    // variables
    protected android.view.View.OnClickListener mListener;

    /**
     * The constructor takes every view by position, so a subclass must pass them in exactly this
     * order. Many parameters share a type, so a swapped pair would compile yet store the wrong
     * view. root_ and localFieldCount go to ViewDataBinding unchanged; MineBinding passes 0
     * because nothing observable is bound.
     */
    protected MineBaseBinding(DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTopUserInfoContainer
        , androidx.constraintlayout.widget.ConstraintLayout clMenuContainer
        , androidx.constraintlayout.widget.ConstraintLayout clUserImage
        , android.widget.ImageView ivBannerBg
        , android.widget.ImageView ivCrownBg
        , android.widget.ImageView ivMenu1
        , android.widget.ImageView ivMenu2
        , android.widget.ImageView ivMenu3
        , android.widget.ImageView ivMenu4
        , android.widget.ImageView ivMenu5
        , android.widget.ImageView ivMenu6
        , android.widget.ImageView ivMenu7
        , android.widget.ImageView ivMenu8
        , android.widget.ImageView ivMenu9
        , android.widget.ImageView ivMessage
        , android.widget.ImageView ivUserImage
        , androidx.constraintlayout.widget.Guideline guidelineBalanceLeft
        , androidx.constraintlayout.widget.Guideline guidelineBalanceTop
        , android.view.View viewBannerTop
        , androidx.constraintlayout.widget.Guideline guidelineCrownLeft
        , androidx.constraintlayout.widget.Guideline guidelineCrownTop
        , androidx.constraintlayout.widget.Guideline guidelineImageBot
        , androidx.constraintlayout.widget.Guideline guidelineImageTop
        , androidx.constraintlayout.widget.Guideline guidelineUserImageLeft
        , androidx.constraintlayout.widget.Guideline guidelineUserImageTop
        , androidx.constraintlayout.widget.Guideline guidelineMeMenuPicTop
        , androidx.constraintlayout.widget.Guideline guidelineMeMenuTextLeft
        , androidx.constraintlayout.widget.Guideline guidelineMeMenuTextRight
        , androidx.constraintlayout.widget.Guideline guidelineMeMenuTextTop
        , android.view.View viewMeMenuTop
        , androidx.constraintlayout.widget.Guideline guidelineMenuPicLeft
        , androidx.constraintlayout.widget.Guideline guidelineMenuPicRight
        , androidx.constraintlayout.widget.Guideline guidelineMenuPicTop1
        , androidx.constraintlayout.widget.Guideline guidelineMenuPicTop2
        , androidx.constraintlayout.widget.Guideline guidelineMenuTextTop1
        , androidx.constraintlayout.widget.Guideline guidelineMenuTextTop2
        , android.view.View viewMenuTop
        , androidx.constraintlayout.widget.Guideline guidelineProfitTextTop
        , androidx.constraintlayout.widget.Guideline guidelineProfitTitleTop
        , android.view.View viewProfitTop
        , android.view.View viewRecommendTop
        , androidx.constraintlayout.widget.Guideline guidelineSettingLeft
        , androidx.constraintlayout.widget.Guideline guidelineTextLeft
        , androidx.constraintlayout.widget.Guideline guidelineTextTop
        , android.view.View viewVipTop
        , androidx.constraintlayout.widget.Guideline guidelineWithDrawLeft
        , android.widget.TextView tvCopyUserInviteCode
        , android.widget.TextView tvMenuText2
        , android.widget.TextView tvMenuText3
        , android.widget.TextView tvMenuText4
        , android.widget.TextView tvMenuText5
        , android.widget.TextView tvMenuText6
        , android.widget.TextView tvMenuText7
        , android.widget.TextView tvMenuText8
        , android.widget.TextView tvMenuText9
        , android.widget.TextView tvMenuText10
        , android.widget.TextView tvMenuText11
        , android.widget.TextView tvMenuText12
        , android.widget.TextView tvTodayEvaluateProfit
        , android.widget.TextView tvTodayEvaluateProfitTitle
        , android.widget.TextView tvTotalEvaluateProfit
        , android.widget.TextView tvTotalEvaluateProfitTitle
        , android.widget.TextView tvUserBalance
        , android.widget.TextView tvUserBalanceTitle
        , android.widget.TextView tvUserInviteCode
        , android.widget.TextView tvUserName
        ) {
        // localFieldCount sizes ViewDataBinding's table of observed local fields; 0 means none are
        // tracked.
        super(bindingComponent, root_, localFieldCount);
        // Each value is stored exactly as given, including null, with no check. A field's later
        // use then depends on the subclass having found that view.
        this.clTopUserInfoContainer = clTopUserInfoContainer;
        this.clMenuContainer = clMenuContainer;
        this.clUserImage = clUserImage;
        this.ivBannerBg = ivBannerBg;
        this.ivCrownBg = ivCrownBg;
        this.ivMenu1 = ivMenu1;
        this.ivMenu2 = ivMenu2;
        this.ivMenu3 = ivMenu3;
        this.ivMenu4 = ivMenu4;
        this.ivMenu5 = ivMenu5;
        this.ivMenu6 = ivMenu6;
        this.ivMenu7 = ivMenu7;
        this.ivMenu8 = ivMenu8;
        this.ivMenu9 = ivMenu9;
        this.ivMessage = ivMessage;
        this.ivUserImage = ivUserImage;
        this.guidelineBalanceLeft = guidelineBalanceLeft;
        this.guidelineBalanceTop = guidelineBalanceTop;
        this.viewBannerTop = viewBannerTop;
        this.guidelineCrownLeft = guidelineCrownLeft;
        this.guidelineCrownTop = guidelineCrownTop;
        this.guidelineImageBot = guidelineImageBot;
        this.guidelineImageTop = guidelineImageTop;
        this.guidelineUserImageLeft = guidelineUserImageLeft;
        this.guidelineUserImageTop = guidelineUserImageTop;
        this.guidelineMeMenuPicTop = guidelineMeMenuPicTop;
        this.guidelineMeMenuTextLeft = guidelineMeMenuTextLeft;
        this.guidelineMeMenuTextRight = guidelineMeMenuTextRight;
        this.guidelineMeMenuTextTop = guidelineMeMenuTextTop;
        this.viewMeMenuTop = viewMeMenuTop;
        this.guidelineMenuPicLeft = guidelineMenuPicLeft;
        this.guidelineMenuPicRight = guidelineMenuPicRight;
        this.guidelineMenuPicTop1 = guidelineMenuPicTop1;
        this.guidelineMenuPicTop2 = guidelineMenuPicTop2;
        this.guidelineMenuTextTop1 = guidelineMenuTextTop1;
        this.guidelineMenuTextTop2 = guidelineMenuTextTop2;
        this.viewMenuTop = viewMenuTop;
        this.guidelineProfitTextTop = guidelineProfitTextTop;
        this.guidelineProfitTitleTop = guidelineProfitTitleTop;
        this.viewProfitTop = viewProfitTop;
        this.viewRecommendTop = viewRecommendTop;
        this.guidelineSettingLeft = guidelineSettingLeft;
        this.guidelineTextLeft = guidelineTextLeft;
        this.guidelineTextTop = guidelineTextTop;
        this.viewVipTop = viewVipTop;
        this.guidelineWithDrawLeft = guidelineWithDrawLeft;
        this.tvCopyUserInviteCode = tvCopyUserInviteCode;
        this.tvMenuText2 = tvMenuText2;
        this.tvMenuText3 = tvMenuText3;
        this.tvMenuText4 = tvMenuText4;
        this.tvMenuText5 = tvMenuText5;
        this.tvMenuText6 = tvMenuText6;
        this.tvMenuText7 = tvMenuText7;
        this.tvMenuText8 = tvMenuText8;
        this.tvMenuText9 = tvMenuText9;
        this.tvMenuText10 = tvMenuText10;
        this.tvMenuText11 = tvMenuText11;
        this.tvMenuText12 = tvMenuText12;
        this.tvTodayEvaluateProfit = tvTodayEvaluateProfit;
        this.tvTodayEvaluateProfitTitle = tvTodayEvaluateProfitTitle;
        this.tvTotalEvaluateProfit = tvTotalEvaluateProfit;
        this.tvTotalEvaluateProfitTitle = tvTotalEvaluateProfitTitle;
        this.tvUserBalance = tvUserBalance;
        this.tvUserBalanceTitle = tvUserBalanceTitle;
        this.tvUserInviteCode = tvUserInviteCode;
        this.tvUserName = tvUserName;
    }
    /**
     * MineBinding implements this by storing the listener in mListener, setting flag 0x1,
     * notifying BR.listener and requesting a rebind. As a result, getListener returns the new
     * value at once, before any view has been updated.
     */
    public abstract void setListener(android.view.View.OnClickListener listener);

    /**
     * This returns the stored field directly, which is null until setListener runs; it does not
     * read back from any view.
     */
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
}
