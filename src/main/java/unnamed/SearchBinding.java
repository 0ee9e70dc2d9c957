/*
 * Binds the search record layout's two guidelines, its text view and view3 to the fields of
 * SearchBindingBase, with no data variables. mapBindings fills a 5-slot array from the root view.
 * The private constructor casts slots 1 to 4 into the base constructor and keeps slot 0 as
 * rootLayout. It then clears the root tag, attaches the binding and invalidates. A single dirty
 * flag under the instance lock links invalidateAll, hasPendingBindings and executeBindings.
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

public class SearchBinding extends SearchBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4. Slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSearchRecord, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guidelinebot, 3);
        sViewsWithIds.put(R.id.view3, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits set at start, so pending work is reported at once.
     */
    private long mDirtyFlags = -1;


    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches SearchBindingBase: guideline (slot 2), guidelinebot (slot 3),
        // tvSearchRecord (slot 1), then view3 (slot 4), which stays a plain View.
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            // After this reset, hasPendingBindings is false until invalidateAll runs again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
