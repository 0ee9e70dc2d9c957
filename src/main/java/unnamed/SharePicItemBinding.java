/*
 * Binds the share picture item layout's two ImageViews to SharePicBindingBase, with no data
 * variables. mapBindings fills a 3-slot array from the root view. The private constructor passes
 * slots 1 and 2 to the base constructor and keeps slot 0 as rootLayout, then clears its tag,
 * attaches the binding and invalidates. hasPendingBindings reports the flag that executeBindings
 * clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class SharePicItemBinding extends SharePicBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivSharePic takes slot 1 and ivSharePicSelect slot 2, the same order the base constructor
     * expects.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSharePic, 1);
        sViewsWithIds.put(R.id.ivSharePicSelect, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits set at start. invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;


    public SharePicItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SharePicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidation comes last so the scheduled rebind sees both views already stored.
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
        // Zeroing under the lock leaves hasPendingBindings false. No view is updated.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
