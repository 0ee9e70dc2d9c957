/*
 * Binds a tab-and-pager layout to BaseTabPagerBinding: mapBindings fills a four-slot array from
 * the id table, and the constructor passes a Guideline, the TabLayout and a NoScrollViewPager in
 * that order. There are no variables, so mDirtyFlags only records whether the scheduled
 * executeBindings pass has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.ui.view.NoScrollViewPager;

public class TabPagerBinding extends BaseTabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mViewPager, 1);
        sViewsWithIds.put(R.id.mGuideLine1, 2);
        sViewsWithIds.put(R.id.mTabLayout, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's views; a plain ViewPager at mViewPager would throw
        // ClassCastException at the NoScrollViewPager cast.
        super(bindingComponent, root
                , 0
                , (Guideline) bindings[2]
                , (TabLayout) bindings[3]
                , (NoScrollViewPager) bindings[1]
        );
        // Slot 0, the root, drops its tag; setRootTag then stores this binding on root before
        // invalidateAll schedules the first pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    /**
     * Taking and zeroing the flags is all the pass does; hasPendingBindings turns false afterward.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
