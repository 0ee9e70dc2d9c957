/*
 * Builds the search screen's binding from an inflated root. mapBindings fills twenty-three slots:
 * the root at 0, four tag-located views at 1 to 4 and the id-registered views at 5 to 22. The
 * private constructor casts them into ActivitySearchBinding's fields. The one variable is a click
 * listener stored in mListener. setListener marks bit 0x1 and invalidateAll sets 0x2. The next
 * executeBindings copies and clears the flags, then sets the listener on the four tag-located
 * views if either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.databinding.ActivitySearchBinding;

/**
 * Binds activity_search to the view fields of ActivitySearchBinding. The listener goes on the
 * views tagged binding_N.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 5 because slots 1 to 4 go to the tagged views. Every value must stay
        // below the array size 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.etSearchWord, 7);
        sViewsWithIds.put(R.id.tvRightBtn, 8);
        sViewsWithIds.put(R.id.mScrollView, 9);
        sViewsWithIds.put(R.id.clSearchHistory, 10);
        sViewsWithIds.put(R.id.mRecyclerViewHistorySearch, 11);
        sViewsWithIds.put(R.id.clHotSearch, 12);
        sViewsWithIds.put(R.id.mSearchHistory, 13);
        sViewsWithIds.put(R.id.clSearchResultContainer, 14);
        sViewsWithIds.put(R.id.clOrderOperation, 15);
        sViewsWithIds.put(R.id.tvOrderTotal, 16);
        sViewsWithIds.put(R.id.tvOrderVolume, 17);
        sViewsWithIds.put(R.id.ivOrderVolume, 18);
        sViewsWithIds.put(R.id.tvOrderProfitRatio, 19);
        sViewsWithIds.put(R.id.ivOrderProfitRatio, 20);
        sViewsWithIds.put(R.id.mRefreshLayout, 21);
        sViewsWithIds.put(R.id.mRecyclerView, 22);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 reads as pending until the first pass, and both bit tests in executeBindings pass on it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twenty-two views follow the base constructor's order, not slot order. Several share
        // a type, such as eight ConstraintLayouts and four ImageViews, so two swapped slots of one
        // type compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[21]
            , (android.widget.ScrollView) bindings[9]
            , (com.dravivex.yflowlayout.YFlowLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        // Only the root and the four tag-located views have their tags cleared. These are the same
        // four views that executeBindings later wires to the listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivDeleteSearchRecord.setTag(null);
        this.clOrderTotal.setTag(null);
        this.clOrderVolume.setTag(null);
        this.clOrderProfitRatio.setTag(null);
        setRootTag(root);
        // The first pass wires whatever mListener holds when it runs, not what it held at
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1. Nothing is lost, because executeBindings
                // treats both bits alike.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for BR.listener. The cast throws ClassCastException for any other object
     * type, while null passes and clears the listeners.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        // Stored before the bit is set, so the pass that bit triggers reads the new listener.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.listener hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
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
        // Read after the flags are cleared. A setListener call that lands during this pass sets
        // its bit again and gets a pass of its own.
        View.OnClickListener listener = mListener;

        // 0x3 is listener changed or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, which can tell them apart by the clicked View's
            // id. With null, their click listeners are removed.
            this.ivDeleteSearchRecord.setOnClickListener(listener);
            this.clOrderTotal.setOnClickListener(listener);
            this.clOrderVolume.setOnClickListener(listener);
            this.clOrderProfitRatio.setOnClickListener(listener);
        }
    }
}
