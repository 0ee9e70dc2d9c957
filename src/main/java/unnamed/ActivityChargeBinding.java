/*
 * Finds the toolbar views, three image views, two text views and a ViewPager in an inflated layout
 * and hands them to ChargeBaseBinding, binding no data. The public constructor has mapBindings
 * fill nine slots from sViewsWithIds. The private one casts slots 1 to 8 into the superclass
 * fields and holds slot 0, the root, itself. Dirty state lives in mDirtyFlags: it is set at
 * construction and by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

/**
 * Binds activity_charge to the view fields of ChargeBaseBinding. No variables are bound.
 */
public class ActivityChargeBinding extends ChargeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolBarTitle, 3);
        sViewsWithIds.put(R.id.ivPhoneMoney, 4);
        sViewsWithIds.put(R.id.tvPhoneMoney, 5);
        sViewsWithIds.put(R.id.ivVideoVip, 6);
        sViewsWithIds.put(R.id.tvVideoVip, 7);
        sViewsWithIds.put(R.id.mViewPager, 8);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityChargeBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order puts slot 2 first and the ViewPager from slot 8 fifth. A slot
        // holding a view of another type fails its cast with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a pass already scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any value, including the all-ones start, with the single full-rebind
                // bit.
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
