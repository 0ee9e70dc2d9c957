/*
 * Keeps the views of a phone top-up screen as public final fields and holds one click listener for
 * a subclass to apply. A subclass constructor finds the views in the inflated layout and passes
 * them in this constructor's parameter order, and this class only stores them. The listener lives
 * in the protected field mListener. The subclass's setListener writes that field, a later binding
 * pass puts the listener on the views, and getListener reads it back without locking.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the phone top-up page (fragment_phone_money) and its click listener, which goes on the
 * mode tabs, the carrier buttons, the location row and the confirm button.
 */
public abstract class FragmentPhoneMoneyBinding extends ViewDataBinding {

    /**
     * Takes each view as the caller located it, with no null check, so a view missing from the
     * layout becomes a null field. localFieldCount goes straight to ViewDataBinding as the number
     * of observed fields, and the shown subclass passes 0.
     */
    protected FragmentPhoneMoneyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clChargeMoneyOrFlow
        , androidx.constraintlayout.widget.ConstraintLayout clClientTypes
        , androidx.constraintlayout.widget.ConstraintLayout clSelectLocation
        , android.widget.TextView ivConfirmBindBtn
        , androidx.constraintlayout.widget.Guideline mGuideLineClientTop
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft1
        , androidx.constraintlayout.widget.Guideline mGuideLineLeft2
        , androidx.constraintlayout.widget.Guideline mGuideLineRight
        , androidx.constraintlayout.widget.Guideline mGuideLineRight1
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.widget.TextView tvChargeFlow
        , android.widget.TextView tvChargeMoney
        , android.widget.TextView tvLocation
        , android.widget.TextView tvMobile
        , android.widget.TextView tvTelecom
        , android.widget.TextView tvUnicom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clChargeMoneyOrFlow = clChargeMoneyOrFlow;
        this.clClientTypes = clClientTypes;
        this.clSelectLocation = clSelectLocation;
        this.ivConfirmBindBtn = ivConfirmBindBtn;
        this.mGuideLineClientTop = mGuideLineClientTop;
        this.mGuideLineLeft = mGuideLineLeft;
        this.mGuideLineLeft1 = mGuideLineLeft1;
        this.mGuideLineLeft2 = mGuideLineLeft2;
        this.mGuideLineRight = mGuideLineRight;
        this.mGuideLineRight1 = mGuideLineRight1;
        this.mRecyclerView = mRecyclerView;
        this.tvChargeFlow = tvChargeFlow;
        this.tvChargeMoney = tvChargeMoney;
        this.tvLocation = tvLocation;
        this.tvMobile = tvMobile;
        this.tvTelecom = tvTelecom;
        this.tvUnicom = tvUnicom;
    }
    /**
     * Fixed once construction ends. The guidelines, the RecyclerView and the two containers are
     * exposed here, but no shown code binds data to them.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clChargeMoneyOrFlow;
    public final androidx.constraintlayout.widget.ConstraintLayout clClientTypes;
    public final androidx.constraintlayout.widget.ConstraintLayout clSelectLocation;
    public final android.widget.TextView ivConfirmBindBtn;
    public final androidx.constraintlayout.widget.Guideline mGuideLineClientTop;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft1;
    public final androidx.constraintlayout.widget.Guideline mGuideLineLeft2;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight;
    public final androidx.constraintlayout.widget.Guideline mGuideLineRight1;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvChargeFlow;
    public final android.widget.TextView tvChargeMoney;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvTelecom;
    public final android.widget.TextView tvUnicom;

    /**
     * Written by the subclass's setListener outside any lock and read by its binding pass. It
     * stays null until a listener is set.
     */
    protected View.OnClickListener mListener;

    /**
     * Implementations store the listener and schedule a rebind that sets it on the clickable views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    /**
     * Returns the last listener stored, or null if none was set. It reads the field directly, so
     * the views may not carry this listener yet if a pass is still pending.
     */
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
}
