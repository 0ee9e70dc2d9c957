/*
 * Concrete binding that resolves nine views for ProblemTypeListBinding. mapBindings walks the root
 * and places each view whose id is in sViewsWithIds at its mapped slot. The private constructor
 * casts slots 1 to 8 into the superclass fields while keeping slot 0 as the root layout. The only
 * state is one dirty-flag long guarded by synchronized(this): invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.R;

public class ProblemTypeListBindingImpl extends ProblemTypeListBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineRight, 2);
        // R.id.clProblemType lands in slot 3, which the constructor passes as typeLayout, a
        // ConstraintLayout separate from the root in slot 0.
        sViewsWithIds.put(R.id.clProblemType, 3);
        sViewsWithIds.put(R.id.mGuidelineItemLeft, 4);
        sViewsWithIds.put(R.id.ivProblemArrow, 5);
        sViewsWithIds.put(R.id.tvProblem, 6);
        sViewsWithIds.put(R.id.mIndicatorView, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    public ProblemTypeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProblemTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the arrow
        // image is slot 5 but the second argument, and the guidelines at slots 1, 2 and 4 come
        // next.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[5]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (View) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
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
