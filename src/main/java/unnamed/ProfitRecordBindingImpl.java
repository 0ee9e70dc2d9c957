/*
 * Concrete binding for a ConstraintLayout root with four guidelines and three texts. The public
 * constructor gets an eight-slot array from mapBindings. The private constructor casts slots 1 to
 * 7 into ProfitRecordBinding's fields, keeps slot 0 as the root and calls invalidateAll to request
 * a first pass. mDirtyFlags, guarded by synchronized(this), is set to 0x1 by invalidateAll, read
 * by hasPendingBindings and reset to 0 by executeBindings.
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

public class ProfitRecordBindingImpl extends ProfitRecordBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Guidelines occupy slots 1 to 4 (left, right, top, bottom), and the texts occupy 5
        // (from), 6 (date) and 7 (money).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineProfitRight, 2);
        sViewsWithIds.put(R.id.mGuideLineTop, 3);
        sViewsWithIds.put(R.id.mGuideLineBottom, 4);
        sViewsWithIds.put(R.id.tvProfitRecordFrom, 5);
        sViewsWithIds.put(R.id.tvProfitRecordDate, 6);
        sViewsWithIds.put(R.id.tvProfitRecordMoney, 7);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    /**
     * The value is non-zero from the start, so hasPendingBindings is true until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;
    public ProfitRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfitRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass parameter order. So guidelineBottom takes slot 4 and
        // guidelineLeft slot 1, while recordDate takes slot 6 and recordFrom takes slot 5.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            return false;
        }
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
