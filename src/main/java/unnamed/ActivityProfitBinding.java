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

    protected ActivityProfitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout boundLayout11
        , androidx.constraintlayout.widget.ConstraintLayout clTodayView
        , androidx.constraintlayout.widget.ConstraintLayout boundLayout12
        , androidx.constraintlayout.widget.ConstraintLayout clYesterdayView
        , android.widget.ImageView boundImage13
        , android.widget.ImageView boundImage3
        , android.widget.ImageView boundImage2
        , android.widget.ImageView boundImage4
        , android.widget.ImageView boundImage6
        , android.widget.ImageView boundImage7
        , android.widget.ImageView boundImage5
        , android.widget.ImageView boundImage9
        , android.widget.ImageView boundImage10
        , android.widget.ImageView boundImage8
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
        , android.widget.TextView boundText1
        , android.widget.TextView tvLastMonthEvaluateProfit
        , android.widget.TextView tvLastMonthEvaluateProfitMoney
        , android.widget.TextView tvLastMonthTrueProfit
        , android.widget.TextView tvLastMonthTrueProfitMoney
        , android.widget.TextView boundText14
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
        super(bindingComponent, root, localFieldCount);
        this.boundLayout11 = boundLayout11;
        this.clTodayView = clTodayView;
        this.boundLayout12 = boundLayout12;
        this.clYesterdayView = clYesterdayView;
        this.boundImage13 = boundImage13;
        this.boundImage3 = boundImage3;
        this.boundImage2 = boundImage2;
        this.boundImage4 = boundImage4;
        this.boundImage6 = boundImage6;
        this.boundImage7 = boundImage7;
        this.boundImage5 = boundImage5;
        this.boundImage9 = boundImage9;
        this.boundImage10 = boundImage10;
        this.boundImage8 = boundImage8;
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
        this.mMonthView = mMonthView;
        this.mToolBarContainer = mToolBarContainer;
        this.boundText1 = boundText1;
        this.tvLastMonthEvaluateProfit = tvLastMonthEvaluateProfit;
        this.tvLastMonthEvaluateProfitMoney = tvLastMonthEvaluateProfitMoney;
        this.tvLastMonthTrueProfit = tvLastMonthTrueProfit;
        this.tvLastMonthTrueProfitMoney = tvLastMonthTrueProfitMoney;
        this.boundText14 = boundText14;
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
    public final androidx.constraintlayout.widget.ConstraintLayout boundLayout11;
    public final androidx.constraintlayout.widget.ConstraintLayout clTodayView;
    public final androidx.constraintlayout.widget.ConstraintLayout boundLayout12;
    public final androidx.constraintlayout.widget.ConstraintLayout clYesterdayView;
    public final android.widget.ImageView boundImage13;
    public final android.widget.ImageView boundImage3;
    public final android.widget.ImageView boundImage2;
    public final android.widget.ImageView boundImage4;
    public final android.widget.ImageView boundImage6;
    public final android.widget.ImageView boundImage7;
    public final android.widget.ImageView boundImage5;
    public final android.widget.ImageView boundImage9;
    public final android.widget.ImageView boundImage10;
    public final android.widget.ImageView boundImage8;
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
    public final android.widget.TextView boundText1;
    public final android.widget.TextView tvLastMonthEvaluateProfit;
    public final android.widget.TextView tvLastMonthEvaluateProfitMoney;
    public final android.widget.TextView tvLastMonthTrueProfit;
    public final android.widget.TextView tvLastMonthTrueProfitMoney;
    public final android.widget.TextView boundText14;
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
