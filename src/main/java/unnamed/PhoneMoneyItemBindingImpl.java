/*
 * Concrete binding for a layout with a ConstraintLayout root and one TextView. The public
 * constructor has mapBindings collect views into a two-slot array, and the private constructor
 * hands slot 1 to the superclass as moneyText while keeping slot 0 as the root. mDirtyFlags,
 * guarded by synchronized(this), links the methods: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class PhoneMoneyItemBindingImpl extends PhoneMoneyItemBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the view id R.id.tvPhoneMoneyItem to slot 1; slot 0 is not listed here and holds
        // the root.
        sViewsWithIds.put(R.id.tvPhoneMoneyItem, 1);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    /**
     * Starts with every bit set, so a binding is pending even before invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    public PhoneMoneyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhoneMoneyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag(root) then attaches this binding
        // to the root view.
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
