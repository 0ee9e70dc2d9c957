/*
 * Concrete binding for the headline page: mapBindings walks the inflated layout once and fills a
 * 14-slot array using the id-to-slot table, and the private constructor casts each slot into the
 * matching parameter of ToolbarBindingBase. A single dirty flag drives the binding cycle:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without binding anything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

/**
 * Binds the headline page to the view fields of ToolbarBindingBase. There are no variables.
 */
public class FragmentHeadLineBindingImpl extends ToolbarBindingBase {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 13 are found by id, which gives the size of 14 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mAppBar, 1);
        sViewsWithIds.put(R.id.clToolBar, 2);
        sViewsWithIds.put(R.id.mGuideLine2, 3);
        sViewsWithIds.put(R.id.tvToolBarTitle, 4);
        sViewsWithIds.put(R.id.mGuideLineLeft1, 5);
        sViewsWithIds.put(R.id.mGuideLineRight1, 6);
        sViewsWithIds.put(R.id.mGuideLine3, 7);
        sViewsWithIds.put(R.id.ivHeadlineTopBg, 8);
        sViewsWithIds.put(R.id.mToolBar, 9);
        sViewsWithIds.put(R.id.mTabLayout, 10);
        sViewsWithIds.put(R.id.mGuideLineLeft, 11);
        sViewsWithIds.put(R.id.mGuideLineRight, 12);
        sViewsWithIds.put(R.id.mViewPager, 13);
    }

    public FragmentHeadLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 must stay one more than the highest slot in sViewsWithIds; with a smaller size, slot
        // 13, the ViewPager, would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHeadLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ToolbarBindingBase. bindings[0] is both the root
        // and the TwinklingRefreshLayout argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the plain tag that mapBindings used to find this view, before setRootTag links
        // this binding to root so DataBindingUtil.getBinding(root) can return it.
        refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a rebind is scheduled right after construction.
        invalidateAll();
    }
    /**
     * 0x1 is the only flag and marks everything dirty.
     */
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings from interleaving.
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
        // Takes and clears the flags under the lock; with no variables there is nothing to apply,
        // so the taken value goes unused.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
