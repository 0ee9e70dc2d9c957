/*
 * Wires the user page layout into MineBaseBinding and applies a single click listener to 24 views.
 * The public constructor has mapBindings fill 67 slots: slot 0 is the root, slots 25 to 66 come
 * from the ids in sViewsWithIds, and slots 1 to 24 are not listed there. The private constructor
 * passes the slots on by position and clears the tags on the unlisted views. setListener or
 * setVariable stores the listener and sets flag 0x1, and invalidateAll sets 0x2. executeBindings
 * copies and clears the flags and, if either bit was set, gives the current listener to each of
 * the 24 views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

public class MineBinding extends MineBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 25 to 66 are listed here. The unlisted slots 1 to 24 are exactly the views that
     * receive the listener in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mGuideLineVipTop, 25);
        sViewsWithIds.put(R.id.mGuideLineProfitTop, 26);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTop, 27);
        sViewsWithIds.put(R.id.mGuideLineMenuTop, 28);
        sViewsWithIds.put(R.id.mGuideLineRecommendTop, 29);
        sViewsWithIds.put(R.id.mGuideLineBannerTop, 30);
        sViewsWithIds.put(R.id.clTopUserInfoContainer, 31);
        sViewsWithIds.put(R.id.mGuideLineIvUserImageLeft, 32);
        sViewsWithIds.put(R.id.mGuideLineIvUserImageTop, 33);
        sViewsWithIds.put(R.id.clUserImage, 34);
        sViewsWithIds.put(R.id.mGuideLineImageTop, 35);
        sViewsWithIds.put(R.id.mGuideLineImageBot, 36);
        sViewsWithIds.put(R.id.ivUserImage, 37);
        sViewsWithIds.put(R.id.mGuideLineCrownLeft, 38);
        sViewsWithIds.put(R.id.mGuideLineCrownTop, 39);
        sViewsWithIds.put(R.id.ivUserCrown, 40);
        sViewsWithIds.put(R.id.tvUserName, 41);
        sViewsWithIds.put(R.id.tvUserInviteCode, 42);
        sViewsWithIds.put(R.id.mGuideLineSettingLeft, 43);
        sViewsWithIds.put(R.id.mGuideLineBalanceLeft, 44);
        sViewsWithIds.put(R.id.mGuideLineBalanceTop, 45);
        sViewsWithIds.put(R.id.tvUserBalanceTitle, 46);
        sViewsWithIds.put(R.id.tvUserBalance, 47);
        sViewsWithIds.put(R.id.mGuideLineWithDrawLeft, 48);
        sViewsWithIds.put(R.id.mGuideLineTextTop, 49);
        sViewsWithIds.put(R.id.mGuideLineTextLeft, 50);
        sViewsWithIds.put(R.id.mGuideLineProfitTextTop, 51);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfit, 52);
        sViewsWithIds.put(R.id.tvTotalEvaluateProfit, 53);
        sViewsWithIds.put(R.id.mGuideLineProfitTitleTop, 54);
        sViewsWithIds.put(R.id.tvTodayEvaluateProfitTitle, 55);
        sViewsWithIds.put(R.id.tvTotalEvaluateProfitTitle, 56);
        sViewsWithIds.put(R.id.mGuideLineMeMenuPicTop, 57);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextTop, 58);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextLeft, 59);
        sViewsWithIds.put(R.id.mGuideLineMeMenuTextRight, 60);
        sViewsWithIds.put(R.id.mGuideLineMenuPicTop1, 61);
        sViewsWithIds.put(R.id.mGuideLineMenuPicTop2, 62);
        sViewsWithIds.put(R.id.mGuideLineMenuTextTop1, 63);
        sViewsWithIds.put(R.id.mGuideLineMenuTextTop2, 64);
        sViewsWithIds.put(R.id.mGuideLineMenuPicLeft, 65);
        sViewsWithIds.put(R.id.mGuideLineMenuPicRight, 66);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public MineBinding(DataBindingComponent bindingComponent, View root) {
        // The count 67 must exceed the highest listed slot, 66.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parameter order of MineBaseBinding. Some fields receive views under
     * other ids: ivMessage gets slot 40 (id ivUserCrown), and ivCrownBg gets tagged slot 8.
     */
    private MineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot lands in whichever field sits at the same argument position. For example,
        // ivMenu1 is the sixth view argument and takes slot 18, while tvCopyUserInviteCode takes
        // slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[65]
            , (androidx.constraintlayout.widget.Guideline) bindings[66]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            );
        // mapBindings finds the slot 1 to 24 views and the root by their tags, so those tags are
        // set to null once the array is filled. The id-mapped views keep their tags.
        this.clMenuContainer.setTag(null);
        this.ivBannerBg.setTag(null);
        this.ivCrownBg.setTag(null);
        this.ivMenu1.setTag(null);
        this.ivMenu2.setTag(null);
        this.ivMenu3.setTag(null);
        this.ivMenu4.setTag(null);
        this.ivMenu5.setTag(null);
        this.ivMenu6.setTag(null);
        this.ivMenu7.setTag(null);
        this.ivMenu8.setTag(null);
        this.ivMenu9.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.tvCopyUserInviteCode.setTag(null);
        this.tvMenuText10.setTag(null);
        this.tvMenuText11.setTag(null);
        this.tvMenuText12.setTag(null);
        this.tvMenuText2.setTag(null);
        this.tvMenuText3.setTag(null);
        this.tvMenuText4.setTag(null);
        this.tvMenuText5.setTag(null);
        this.tvMenuText6.setTag(null);
        this.tvMenuText7.setTag(null);
        this.tvMenuText8.setTag(null);
        this.tvMenuText9.setTag(null);
        // This records this binding on the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // This runs after the field initializer, replacing the all-ones start value with 0x2. The
        // first executeBindings therefore applies the listener, which may still be null.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit. That is harmless, because 0x2
                // alone already passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because sIncludes is null and there are
            // no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The OR keeps an invalidate-all bit that is already pending. For example, right after
            // construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // requestRebind schedules executeBindings rather than running it. Several setListener
        // calls before that pass therefore lead to one pass that applies the last listener stored.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.listener is accepted; any other id returns false and changes nothing. The cast
        // throws ClassCastException for a value that is not an OnClickListener, while null passes
        // through to setListener.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setListener that lands during
            // this pass sets a fresh bit and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy ensures all 24 views get the same listener even if the field changes
        // partway through the pass.
        android.view.View.OnClickListener mListener = this.mListener;
        // The mask 0x3 covers both flag bits, so either a new listener or invalidateAll re-applies
        // it. A null listener is passed as is to every view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clMenuContainer.setOnClickListener(mListener);
            this.ivBannerBg.setOnClickListener(mListener);
            this.ivCrownBg.setOnClickListener(mListener);
            this.ivMenu1.setOnClickListener(mListener);
            this.ivMenu2.setOnClickListener(mListener);
            this.ivMenu3.setOnClickListener(mListener);
            this.ivMenu4.setOnClickListener(mListener);
            this.ivMenu5.setOnClickListener(mListener);
            this.ivMenu6.setOnClickListener(mListener);
            this.ivMenu7.setOnClickListener(mListener);
            this.ivMenu8.setOnClickListener(mListener);
            this.ivMenu9.setOnClickListener(mListener);
            this.tvCopyUserInviteCode.setOnClickListener(mListener);
            this.tvMenuText10.setOnClickListener(mListener);
            this.tvMenuText11.setOnClickListener(mListener);
            this.tvMenuText12.setOnClickListener(mListener);
            this.tvMenuText2.setOnClickListener(mListener);
            this.tvMenuText3.setOnClickListener(mListener);
            this.tvMenuText4.setOnClickListener(mListener);
            this.tvMenuText5.setOnClickListener(mListener);
            this.tvMenuText6.setOnClickListener(mListener);
            this.tvMenuText7.setOnClickListener(mListener);
            this.tvMenuText8.setOnClickListener(mListener);
            this.tvMenuText9.setOnClickListener(mListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
