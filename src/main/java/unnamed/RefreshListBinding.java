/*
 * Binds a layout that holds a placeholder View, a TwinklingRefreshLayout and a RecyclerView, and
 * hands them to AbstractRefreshBinding's public fields. The three ids take slots 1 to 3 and the
 * root takes slot 0, four slots in all. With no variables, invalidateAll() only sets dirty bit 1
 * and requests a rebind, and executeBindings() clears that bit under the lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.chaoquan.R;

public class RefreshListBinding extends AbstractRefreshBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mRefreshLayout, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public RefreshListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base order is recyclerView, refreshLayout, placeholderView, which means slots 3, 2
        // and 1. Any view passes the View cast for slot 1, so a wrong slot there would store the
        // wrong view without an error.
        super(bindingComponent, view, 0,
                (RecyclerView) objArr[3], (TwinklingRefreshLayout) objArr[2], (View) objArr[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objArr[0];
        // Clears the mapping tag on the root before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit; once executeBindings() zeroes it, hasPendingBindings() reports nothing pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
        long j;
        // This lock pairs with hasPendingBindings(), which reads the same long.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
