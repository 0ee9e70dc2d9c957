/*
 * Holds the views of one inflated layout as public final fields, plus a click listener slot, as
 * the abstract base for a binding class that fills them in. A subclass constructor passes the
 * binding component, the root view, its observable-field count and then every view in a fixed
 * order. ViewDataBinding keeps the first three, and this constructor stores the views once.
 * Callers read the view fields directly. Callers set the listener only through setListener, whose
 * implementation decides when it reaches the views. getListener just reads the protected field
 * back.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the profit screen (activity_profit) and its click listener, which goes on the fourteen
 * views found by tag.
 */
public abstract class ActivityProfitBinding extends ViewDataBinding {

    /**
     * Only subclasses can call this, and they must pass all sixty-seven views in exactly this
     * parameter order. Many neighbouring parameters share a type, such as the twenty-eight
     * Guidelines in a row. Passing two of them in swapped order still compiles and only shows up
     * at runtime, as the wrong view behind a field.
     */
    protected ActivityProfitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clProfitRecord
        , androidx.constraintlayout.widget.ConstraintLayout clTodayView
        , androidx.constraintlayout.widget.ConstraintLayout clWithdrawRecord
        , androidx.constraintlayout.widget.ConstraintLayout clYesterdayView
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivLastMonthEvaluateProfit
        , android.widget.ImageView ivLastMonthTrueProfit
        , android.widget.ImageView ivThisMonthEvaluateProfit
        , android.widget.ImageView ivTodayEvaluateProfit
        , android.widget.ImageView ivTodayOtherProfit
        , android.widget.ImageView ivTodayPayNumTitle
        , android.widget.ImageView ivYesterdayEvaluateProfit
        , android.widget.ImageView ivYesterdayOtherProfit
        , android.widget.ImageView ivYesterdayPayNumTitle
        , androidx.constraintlayout.widget.Guideline mGuideLine1
        , androidx.constraintlayout.widget.Guideline mGuideLine2
        , androidx.constraintlayout.widget.Guideline mGuideLine3
        , androidx.constraintlayout.widget.Guideline mGuideLineBalanceTop
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineMonthLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineMonthRight
        , androidx.constraintlayout.widget.Guideline mGuideLineMonthTop
        , androidx.constraintlayout.widget.Guideline mGuideLineMonthTop1
        , androidx.constraintlayout.widget.Guideline mGuideLineMonthTop2
        , androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordRight
        , androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordTextLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordTop
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineTitleTop
        , androidx.constraintlayout.widget.Guideline mGuideLineTodayTop
        , androidx.constraintlayout.widget.Guideline mGuideLineTodayTop1
        , androidx.constraintlayout.widget.Guideline mGuideLineTodayTop2
        , androidx.constraintlayout.widget.Guideline mGuideLineTotalEvaluateProfitTop
        , androidx.constraintlayout.widget.Guideline mGuideLineWithDrawLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineWithDrawTop
        , androidx.constraintlayout.widget.Guideline mGuideLineWithdrawRecordLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineWithdrawRecordRight
        , androidx.constraintlayout.widget.Guideline mGuideLineWithdrawRecordTextLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineYesterdayTop
        , androidx.constraintlayout.widget.Guideline mGuideLineYesterdayTop1
        , androidx.constraintlayout.widget.Guideline mGuideLineYesterdayTop2
        , android.view.View mMonthView
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvCopyUserWithDraw
        , android.widget.TextView tvLastMonthEvaluateProfit
        , android.widget.TextView tvLastMonthEvaluateProfitMoney
        , android.widget.TextView tvLastMonthTrueProfit
        , android.widget.TextView tvLastMonthTrueProfitMoney
        , android.widget.TextView tvRightBtn
        , android.widget.TextView tvThisMonthEvaluateProfit
        , android.widget.TextView tvThisMonthEvaluateProfitMoney
        , android.widget.TextView tvTodayEvaluateProfit
        , android.widget.TextView tvTodayEvaluateProfitMoney
        , android.widget.TextView tvTodayOtherProfit
        , android.widget.TextView tvTodayOtherProfitMoney
        , android.widget.TextView tvTodayPayNum
        , android.widget.TextView tvTodayPayNumTitle
        , android.widget.TextView tvToolBarTitle
        , android.widget.TextView tvUserBalance
        , android.widget.TextView tvUserTotalSettleProfit
        , android.widget.TextView tvYesterdayEvaluateProfit
        , android.widget.TextView tvYesterdayEvaluateProfitMoney
        , android.widget.TextView tvYesterdayOtherProfit
        , android.widget.TextView tvYesterdayOtherProfitMoney
        , android.widget.TextView tvYesterdayPayNum
        , android.widget.TextView tvYesterdayPayNumTitle
    ) {
        // Java requires the super call to come first. The view fields below are still null while
        // ViewDataBinding's constructor runs, so anything it reaches cannot yet see them.
        super(bindingComponent, root, localFieldCount);
        // Every final field must be assigned exactly once before the constructor ends, or the
        // class does not compile. Adding a view means adding a parameter, a field and an
        // assignment together.
        this.clProfitRecord = clProfitRecord;
        this.clTodayView = clTodayView;
        this.clWithdrawRecord = clWithdrawRecord;
        this.clYesterdayView = clYesterdayView;
        // No argument is checked here. A null passed by a subclass is stored as is and fails only
        // when a caller first uses that field.
        this.ivBack = ivBack;
        this.ivLastMonthEvaluateProfit = ivLastMonthEvaluateProfit;
        this.ivLastMonthTrueProfit = ivLastMonthTrueProfit;
        this.ivThisMonthEvaluateProfit = ivThisMonthEvaluateProfit;
        this.ivTodayEvaluateProfit = ivTodayEvaluateProfit;
        this.ivTodayOtherProfit = ivTodayOtherProfit;
        this.ivTodayPayNumTitle = ivTodayPayNumTitle;
        this.ivYesterdayEvaluateProfit = ivYesterdayEvaluateProfit;
        this.ivYesterdayOtherProfit = ivYesterdayOtherProfit;
        this.ivYesterdayPayNumTitle = ivYesterdayPayNumTitle;
        // Guideline is a ConstraintLayout helper view. Keeping each one as a field lets a caller
        // reach it at runtime, for example to move it with setGuidePercent.
        this.mGuideLine1 = mGuideLine1;
        this.mGuideLine2 = mGuideLine2;
        this.mGuideLine3 = mGuideLine3;
        this.mGuideLineBalanceTop = mGuideLineBalanceTop;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineMonthLeft = mGuideLineMonthLeft;
        this.mGuideLineMonthRight = mGuideLineMonthRight;
        this.mGuideLineMonthTop = mGuideLineMonthTop;
        this.mGuideLineMonthTop1 = mGuideLineMonthTop1;
        this.mGuideLineMonthTop2 = mGuideLineMonthTop2;
        this.mGuideLineProfitRecordLeft = mGuideLineProfitRecordLeft;
        this.mGuideLineProfitRecordRight = mGuideLineProfitRecordRight;
        this.mGuideLineProfitRecordTextLeft = mGuideLineProfitRecordTextLeft;
        this.mGuideLineProfitRecordTop = mGuideLineProfitRecordTop;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineTitleTop = mGuideLineTitleTop;
        this.mGuideLineTodayTop = mGuideLineTodayTop;
        this.mGuideLineTodayTop1 = mGuideLineTodayTop1;
        this.mGuideLineTodayTop2 = mGuideLineTodayTop2;
        this.mGuideLineTotalEvaluateProfitTop = mGuideLineTotalEvaluateProfitTop;
        this.mGuideLineWithDrawLeft = mGuideLineWithDrawLeft;
        this.mGuideLineWithDrawTop = mGuideLineWithDrawTop;
        this.mGuideLineWithdrawRecordLeft = mGuideLineWithdrawRecordLeft;
        this.mGuideLineWithdrawRecordRight = mGuideLineWithdrawRecordRight;
        this.mGuideLineWithdrawRecordTextLeft = mGuideLineWithdrawRecordTextLeft;
        this.mGuideLineYesterdayTop = mGuideLineYesterdayTop;
        this.mGuideLineYesterdayTop1 = mGuideLineYesterdayTop1;
        this.mGuideLineYesterdayTop2 = mGuideLineYesterdayTop2;
        // mMonthView is typed as plain View, so any view class in the layout fits this parameter,
        // and callers get only View methods through the field.
        this.mMonthView = mMonthView;
        this.mToolBarContainer = mToolBarContainer;
        // The twenty-three TextViews end the parameter list. Their order here must match the list
        // above, not the order the views take in the layout.
        this.tvCopyUserWithDraw = tvCopyUserWithDraw;
        this.tvLastMonthEvaluateProfit = tvLastMonthEvaluateProfit;
        this.tvLastMonthEvaluateProfitMoney = tvLastMonthEvaluateProfitMoney;
        this.tvLastMonthTrueProfit = tvLastMonthTrueProfit;
        this.tvLastMonthTrueProfitMoney = tvLastMonthTrueProfitMoney;
        this.tvRightBtn = tvRightBtn;
        this.tvThisMonthEvaluateProfit = tvThisMonthEvaluateProfit;
        this.tvThisMonthEvaluateProfitMoney = tvThisMonthEvaluateProfitMoney;
        this.tvTodayEvaluateProfit = tvTodayEvaluateProfit;
        this.tvTodayEvaluateProfitMoney = tvTodayEvaluateProfitMoney;
        this.tvTodayOtherProfit = tvTodayOtherProfit;
        this.tvTodayOtherProfitMoney = tvTodayOtherProfitMoney;
        this.tvTodayPayNum = tvTodayPayNum;
        this.tvTodayPayNumTitle = tvTodayPayNumTitle;
        this.tvToolBarTitle = tvToolBarTitle;
        this.tvUserBalance = tvUserBalance;
        this.tvUserTotalSettleProfit = tvUserTotalSettleProfit;
        this.tvYesterdayEvaluateProfit = tvYesterdayEvaluateProfit;
        this.tvYesterdayEvaluateProfitMoney = tvYesterdayEvaluateProfitMoney;
        this.tvYesterdayOtherProfit = tvYesterdayOtherProfit;
        this.tvYesterdayOtherProfitMoney = tvYesterdayOtherProfitMoney;
        this.tvYesterdayPayNum = tvYesterdayPayNum;
        this.tvYesterdayPayNumTitle = tvYesterdayPayNumTitle;
    }
    /**
     * Public and final, so callers use the views directly but cannot replace one after
     * construction.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clProfitRecord;
    public final androidx.constraintlayout.widget.ConstraintLayout clTodayView;
    public final androidx.constraintlayout.widget.ConstraintLayout clWithdrawRecord;
    public final androidx.constraintlayout.widget.ConstraintLayout clYesterdayView;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivLastMonthEvaluateProfit;
    public final android.widget.ImageView ivLastMonthTrueProfit;
    public final android.widget.ImageView ivThisMonthEvaluateProfit;
    public final android.widget.ImageView ivTodayEvaluateProfit;
    public final android.widget.ImageView ivTodayOtherProfit;
    public final android.widget.ImageView ivTodayPayNumTitle;
    public final android.widget.ImageView ivYesterdayEvaluateProfit;
    public final android.widget.ImageView ivYesterdayOtherProfit;
    public final android.widget.ImageView ivYesterdayPayNumTitle;
    public final androidx.constraintlayout.widget.Guideline mGuideLine1;
    public final androidx.constraintlayout.widget.Guideline mGuideLine2;
    public final androidx.constraintlayout.widget.Guideline mGuideLine3;
    public final androidx.constraintlayout.widget.Guideline mGuideLineBalanceTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineMonthLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineMonthRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineMonthTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineMonthTop1;
    public final androidx.constraintlayout.widget.Guideline mGuideLineMonthTop2;
    public final androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordTextLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineProfitRecordTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTitleTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTodayTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTodayTop1;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTodayTop2;
    public final androidx.constraintlayout.widget.Guideline mGuideLineTotalEvaluateProfitTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineWithDrawLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineWithDrawTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineWithdrawRecordLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineWithdrawRecordRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineWithdrawRecordTextLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineYesterdayTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineYesterdayTop1;
    public final androidx.constraintlayout.widget.Guideline mGuideLineYesterdayTop2;
    public final android.view.View mMonthView;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvCopyUserWithDraw;
    public final android.widget.TextView tvLastMonthEvaluateProfit;
    public final android.widget.TextView tvLastMonthEvaluateProfitMoney;
    public final android.widget.TextView tvLastMonthTrueProfit;
    public final android.widget.TextView tvLastMonthTrueProfitMoney;
    public final android.widget.TextView tvRightBtn;
    public final android.widget.TextView tvThisMonthEvaluateProfit;
    public final android.widget.TextView tvThisMonthEvaluateProfitMoney;
    public final android.widget.TextView tvTodayEvaluateProfit;
    public final android.widget.TextView tvTodayEvaluateProfitMoney;
    public final android.widget.TextView tvTodayOtherProfit;
    public final android.widget.TextView tvTodayOtherProfitMoney;
    public final android.widget.TextView tvTodayPayNum;
    public final android.widget.TextView tvTodayPayNumTitle;
    public final android.widget.TextView tvToolBarTitle;
    public final android.widget.TextView tvUserBalance;
    public final android.widget.TextView tvUserTotalSettleProfit;
    public final android.widget.TextView tvYesterdayEvaluateProfit;
    public final android.widget.TextView tvYesterdayEvaluateProfitMoney;
    public final android.widget.TextView tvYesterdayOtherProfit;
    public final android.widget.TextView tvYesterdayOtherProfitMoney;
    public final android.widget.TextView tvYesterdayPayNum;
    public final android.widget.TextView tvYesterdayPayNumTitle;

    /**
     * Protected so that implementations of setListener can store into it. As a reference field it
     * stays null until one does.
     */
    protected View.OnClickListener listener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * Takes no lock. It returns the last value written to the field, which is null before any
     * listener is stored or after null is set.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return listener;
    }
}
