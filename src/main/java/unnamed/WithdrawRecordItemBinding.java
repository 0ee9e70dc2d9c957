/*
 * Maps a withdrawal record row into the view fields of GuidelineTextBinding. mapBindings fills a
 * nine-slot array from the id table, and the private constructor passes slots 1 to 8 up in the
 * superclass's order and keeps slot 0 as the root. There are no variables, so the dirty flag is
 * the only state; invalidateAll sets it and executeBindings clears it, both under the lock on
 * this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

/**
 * Binds a withdrawal record row (withdraw_record_item) to the view fields of GuidelineTextBinding.
 * No variables are bound.
 */
public class WithdrawRecordItemBinding extends GuidelineTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide where mapBindings puts each view. The constructor reads them
        // back by index, so changing one means changing the matching index there too.
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineRight, 2);
        sViewsWithIds.put(R.id.mGuideLineTop, 3);
        sViewsWithIds.put(R.id.mGuideLineBottom, 4);
        sViewsWithIds.put(R.id.tvWithdrawStatus, 5);
        sViewsWithIds.put(R.id.tvWithdrawTo, 6);
        sViewsWithIds.put(R.id.tvProfitRecordMoney, 7);
        sViewsWithIds.put(R.id.tvWithdrawDate, 8);
    }

    // views
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WithdrawRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus eight views, highest index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WithdrawRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go up in the order the superclass constructor declares, not in slot order.
        // Slots 7 and 8 (tvProfitRecordMoney, tvWithdrawDate) come before slots 5 and 6
        // (tvWithdrawStatus, tvWithdrawTo).
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
