/*
 * Binds an order list item whose views are located once by mapBindings and passed as typed
 * references to OrderItemBaseBinding. There are no variables or observable fields, so the only
 * state is mDirtyFlags: construction sets it through invalidateAll, requestRebind schedules
 * executeBindings, and that pass only resets it. The id table, the array size and the constructor
 * casts must agree with one another.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class OrderItemBinding extends OrderItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collect_item_content, 1);
        sViewsWithIds.put(R.id.guideline_top, 2);
        sViewsWithIds.put(R.id.guidelinebot, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
        sViewsWithIds.put(R.id.ivOrderImage, 6);
        sViewsWithIds.put(R.id.tvOrderName, 7);
        sViewsWithIds.put(R.id.guidelineTop1, 8);
        sViewsWithIds.put(R.id.tvOrderCreateTime, 9);
        sViewsWithIds.put(R.id.tvOrderSettleTime, 10);
        sViewsWithIds.put(R.id.guidelineTop2, 11);
        sViewsWithIds.put(R.id.guidelineTop3, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.tvOrderMoney, 14);
        sViewsWithIds.put(R.id.estimate_reward, 15);
        sViewsWithIds.put(R.id.tvEvaluateProfit, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, one more than the highest slot, 16; it must grow if an id with a
        // higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against the base constructor, so their order rather than slot
        // order decides which field gets which view; each cast throws ClassCastException if the
        // view at that slot has another type.
        super(bindingComponent, root
                , 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[15]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[2]
                , (Guideline) bindings[8]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
        );
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on root
        // so it can be retrieved from the view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so a new binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
     */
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
     * Reads and zeroes the flags in one locked step; no view is updated afterward, so the pass
     * only clears pending state.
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
