/*
 * Turns the 40-slot array from mapBindings into the constructor arguments of
 * ActivityWithdrawalBinding. Slot 0 is the root and slots 1 to 39 come from the ids in
 * sViewsWithIds, so every view other than the root is found by id. The private constructor orders
 * the slots by the superclass parameter list, not by slot number. invalidateAll, called at the end
 * of construction, sets the single flag bit and requests a rebind. hasPendingBindings reports that
 * bit until executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

/**
 * Binds the withdrawal layout to the view fields of ActivityWithdrawalBinding. It has no variables,
 * so a binding pass only clears the dirty flag.
 */
public class WithdrawalBinding extends ActivityWithdrawalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the 39 ids maps to a distinct slot from 1 to 39. Adding a view needs an entry here,
     * a larger count at mapBindings and an argument at the matching position in the superclass
     * call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft, 2);
        sViewsWithIds.put(R.id.mGuideLineImgLeft, 3);
        sViewsWithIds.put(R.id.mGuideLineBindLeft, 4);
        sViewsWithIds.put(R.id.mGuideLineBindRight, 5);
        sViewsWithIds.put(R.id.mGuideLineRight, 6);
        sViewsWithIds.put(R.id.ivLogoLeft, 7);
        sViewsWithIds.put(R.id.ivLogoRight, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.mGuideLineImgRight, 11);
        sViewsWithIds.put(R.id.icmGuideLineBindTop, 12);
        sViewsWithIds.put(R.id.icmGuideLineTop, 13);
        sViewsWithIds.put(R.id.icmGuideLineTop1, 14);
        sViewsWithIds.put(R.id.tvIsBind, 15);
        sViewsWithIds.put(R.id.icmGuideLineBom, 16);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop1, 17);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop2, 18);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop3, 19);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop4, 20);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop5, 21);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop6, 22);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop7, 23);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop8, 24);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop9, 25);
        sViewsWithIds.put(R.id.mGuideLineLayoutTop10, 26);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft1, 27);
        sViewsWithIds.put(R.id.etName, 28);
        sViewsWithIds.put(R.id.constraintLayout4, 29);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft2, 30);
        sViewsWithIds.put(R.id.etAlipayAccount, 31);
        sViewsWithIds.put(R.id.constraintLayout5, 32);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft3, 33);
        sViewsWithIds.put(R.id.etWithdrawalNum, 34);
        sViewsWithIds.put(R.id.constraintLayout6, 35);
        sViewsWithIds.put(R.id.mGuideLineLayoutLeft4, 36);
        sViewsWithIds.put(R.id.textView7, 37);
        sViewsWithIds.put(R.id.tvCanWithdrawalNum, 38);
        sViewsWithIds.put(R.id.tvSendApplicationbtn, 39);
    }
    // views
    private final ConstraintLayout mRootView;

    public WithdrawalBinding(DataBindingComponent bindingComponent, View root) {
        // The 40 slots are the root at 0 plus the 39 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private WithdrawalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to the superclass parameters, so the slot numbers here
        // are scattered. For example, the three layouts come from slots 29, 32 and 35, and the
        // three edit texts from slots 31, 28 and 34.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root has its tag cleared; every other view in this layout is found through an
        // id entry.
        this.mRootView.setTag(null);
        setRootTag(root);
        // This is called after field initialization, so the all-ones start value is replaced by
        // 0x1 and one rebind is requested.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value this class writes other than 0; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, and again after
            // each invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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
            // The copied flags are not read afterwards because no view is bound; clearing them is
            // what ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
