/*
 * Binds the evaluation item layout's nine named views to the fields of EvaluateBindingBase, with
 * no variables. mapBindings fills a 10-slot array from the root view. The private constructor
 * casts the slots into the base constructor, clears the root tag, attaches the binding and calls
 * invalidateAll. The dirty flag set there is read by hasPendingBindings and cleared by
 * executeBindings, all under the instance lock.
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

import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.ui.view.NoScrollRecyclerView;

public class EvaluateItemBinding extends EvaluateBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers decide where each view lands in the bindings array. They run 1 to 9, and
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineRight, 2);
        sViewsWithIds.put(R.id.ivUserImage, 3);
        sViewsWithIds.put(R.id.mGuideLineNameLeft, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.tvDateTimes, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.tvGoodIntroduce, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits set at first, so a pending rebind is reported before invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;


    public EvaluateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 covers the root and the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EvaluateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows EvaluateBindingBase's parameter list, not slot order. tvShare from
        // slot 7 is the eighth view passed, and tvUserName from slot 5 is the last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (Guideline) bindings[1]
                , (Guideline) bindings[4]
                , (Guideline) bindings[2]
                , (NoScrollRecyclerView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidation comes last so the scheduled rebind runs on a binding whose fields are all
        // set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        // After this reset, hasPendingBindings returns false. With nothing bound, no view changes.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

}
