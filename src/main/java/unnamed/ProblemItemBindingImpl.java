/*
 * Concrete binding for a ConstraintLayout root holding two guidelines and two texts. Its public
 * constructor lets mapBindings fill a five-slot array using sViewsWithIds. The private constructor
 * casts slots 1 to 4 into the superclass fields and keeps slot 0 as the root. A single mDirtyFlags
 * value, read and written under synchronized(this), is set by invalidateAll, reported by
 * hasPendingBindings and reset to 0 by executeBindings.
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

public class ProblemItemBindingImpl extends ProblemItemBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGuidelineItemLeft, 1);
        sViewsWithIds.put(R.id.mGuidelineItemRight, 2);
        // The title text takes slot 3 and the content text slot 4.
        sViewsWithIds.put(R.id.tvProblemTitle, 3);
        sViewsWithIds.put(R.id.tvProblemContent, 4);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    public ProblemItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 for the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProblemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match ProblemItemBinding's parameters. Content text is slot 4 and title
        // text is slot 3, so the two TextView casts appear in reverse of the id table.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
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
