/*
 * Binds the profit screen layout: mapBindings locates 68 views, which are cast and passed to
 * ActivityProfitBinding, and a single variable, a click listener, is wired to fourteen views.
 * setListener or setVariable stores the listener, sets dirty bit 0x1, notifies observers and
 * schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock, then, when either bit was set, hands the same listener to all fourteen
 * views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;

public class ProfitBinding extends ActivityProfitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineLeft, 15);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineRight, 16);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineTitleTop, 17);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineBalanceTop, 18);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvUserBalance, 19);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineTotalEvaluateProfitTop, 20);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvUserTotalSettleProfit, 21);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineWithDrawLeft, 22);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineWithDrawTop, 23);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineMonthTop, 24);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mMonthView, 25);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineMonthTop1, 26);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineMonthTop2, 27);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineMonthLeft, 28);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineMonthRight, 29);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvLastMonthTrueProfitMoney, 30);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvLastMonthEvaluateProfitMoney, 31);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvThisMonthEvaluateProfitMoney, 32);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvLastMonthTrueProfit, 33);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvLastMonthEvaluateProfit, 34);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvThisMonthEvaluateProfit, 35);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineTodayTop, 36);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.clTodayView, 37);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineTodayTop1, 38);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineTodayTop2, 39);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvTodayPayNum, 40);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvTodayEvaluateProfitMoney, 41);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvTodayOtherProfitMoney, 42);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvTodayPayNumTitle, 43);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvTodayEvaluateProfit, 44);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvTodayOtherProfit, 45);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineYesterdayTop, 46);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.clYesterdayView, 47);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineYesterdayTop1, 48);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineYesterdayTop2, 49);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvYesterdayPayNum, 50);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvYesterdayEvaluateProfitMoney, 51);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvYesterdayOtherProfitMoney, 52);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvYesterdayPayNumTitle, 53);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvYesterdayEvaluateProfit, 54);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvYesterdayOtherProfit, 55);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineProfitRecordTop, 56);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineProfitRecordLeft, 57);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineProfitRecordTextLeft, 58);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineProfitRecordRight, 59);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineWithdrawRecordLeft, 60);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineWithdrawRecordTextLeft, 61);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLineWithdrawRecordRight, 62);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mToolBarContainer, 63);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLine1, 64);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLine2, 65);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.tvToolBarTitle, 66);
        sViewsWithIds.put(com.dradarix.chaoquan.R.id.mGuideLine3, 67);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProfitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 68 is one past the highest slot, 67; an id entry beyond that needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }

    private ProfitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against ActivityProfitBinding's constructor, so their order
        // decides which field gets which view; for example slot 37 goes to the second
        // ConstraintLayout parameter and slot 63 to the one after the View from slot 25. Each cast
        // throws ClassCastException if the view at that slot has another type.
        super(bindingComponent, root
                , 0
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[47]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (Guideline) bindings[64]
                , (Guideline) bindings[65]
                , (Guideline) bindings[67]
                , (Guideline) bindings[18]
                , (Guideline) bindings[15]
                , (Guideline) bindings[28]
                , (Guideline) bindings[29]
                , (Guideline) bindings[24]
                , (Guideline) bindings[26]
                , (Guideline) bindings[27]
                , (Guideline) bindings[57]
                , (Guideline) bindings[59]
                , (Guideline) bindings[58]
                , (Guideline) bindings[56]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (Guideline) bindings[36]
                , (Guideline) bindings[38]
                , (Guideline) bindings[39]
                , (Guideline) bindings[20]
                , (Guideline) bindings[22]
                , (Guideline) bindings[23]
                , (Guideline) bindings[60]
                , (Guideline) bindings[62]
                , (Guideline) bindings[61]
                , (Guideline) bindings[46]
                , (Guideline) bindings[48]
                , (Guideline) bindings[49]
                , (View) bindings[25]
                , (ConstraintLayout) bindings[63]
                , (TextView) bindings[1]
                , (TextView) bindings[34]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
                , (TextView) bindings[30]
                , (TextView) bindings[14]
                , (TextView) bindings[35]
                , (TextView) bindings[32]
                , (TextView) bindings[44]
                , (TextView) bindings[41]
                , (TextView) bindings[45]
                , (TextView) bindings[42]
                , (TextView) bindings[40]
                , (TextView) bindings[43]
                , (TextView) bindings[66]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[54]
                , (TextView) bindings[51]
                , (TextView) bindings[55]
                , (TextView) bindings[52]
                , (TextView) bindings[50]
                , (TextView) bindings[53]
        );
        // Resets to null the tags of the fourteen views that later receive the listener, and of
        // the root below, once mapBindings has finished reading tags.
        this.clProfitRecord.setTag(null);
        this.clWithdrawRecord.setTag(null);
        this.ivBack.setTag(null);
        this.ivLastMonthEvaluateProfit.setTag(null);
        this.ivLastMonthTrueProfit.setTag(null);
        this.ivThisMonthEvaluateProfit.setTag(null);
        this.ivTodayEvaluateProfit.setTag(null);
        this.ivTodayOtherProfit.setTag(null);
        this.ivTodayPayNumTitle.setTag(null);
        this.ivYesterdayEvaluateProfit.setTag(null);
        this.ivYesterdayOtherProfit.setTag(null);
        this.ivYesterdayPayNumTitle.setTag(null);
        // Slot 0 is the layout root, held in this class's own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCopyUserWithDraw.setTag(null);
        this.tvRightBtn.setTag(null);
        // setRootTag stores this binding on root; invalidateAll then sets bit 0x2 and schedules
        // the first pass, which attaches whatever listener is stored at that time.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and bit 0x1 a listener change; assigning 2 instead of
            // OR-ing drops a pending 0x1, which changes nothing because executeBindings treats
            // both bits alike.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True while either bit is set, for example right after setListener (flags 0x1), until the
     * scheduled executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The listener is stored before the flag is set and the rebind requested, so the scheduled
     * pass reads the new value.
     */
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // OR keeps a pending refresh bit: flags 0x2 become 0x3, and executeBindings still runs
            // its single branch once.
            mDirtyFlags |= 0x1;
        }
        // Tells observers registered for BR.listener that the value changed; the views themselves
        // are updated only by the rebind requested next.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Routes the generic variable id to setListener and returns true; any other id returns false
     * without touching state. A non-listener object throws ClassCastException at the cast, while
     * null passes it and clears the listeners on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a setListener that arrives during the
     * pass leaves its bit set for the next pass instead of losing it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the newest stored listener is used even if it changed
        // after the rebind was scheduled.
        android.view.View.OnClickListener listener = this.listener;

        // 0x3 covers the listener bit and the refresh bit; with flags 0 nothing is touched.
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // All fourteen views share one listener object, which can tell them apart only by the
            // View passed to onClick.
            this.clProfitRecord.setOnClickListener(listener);
            this.clWithdrawRecord.setOnClickListener(listener);
            this.ivBack.setOnClickListener(listener);
            this.ivLastMonthEvaluateProfit.setOnClickListener(listener);
            this.ivLastMonthTrueProfit.setOnClickListener(listener);
            this.ivThisMonthEvaluateProfit.setOnClickListener(listener);
            this.ivTodayEvaluateProfit.setOnClickListener(listener);
            this.ivTodayOtherProfit.setOnClickListener(listener);
            this.ivTodayPayNumTitle.setOnClickListener(listener);
            this.ivYesterdayEvaluateProfit.setOnClickListener(listener);
            this.ivYesterdayOtherProfit.setOnClickListener(listener);
            this.ivYesterdayPayNumTitle.setOnClickListener(listener);
            this.tvCopyUserWithDraw.setOnClickListener(listener);
            this.tvRightBtn.setOnClickListener(listener);
        }
    }

}
