/*
 * Binds the today-cheap goods item layout to the view fields of HomeGoodItemBinding, with no data
 * variables. mapBindings fills a 22-slot array from the root view. The private constructor casts
 * 21 of those slots into the base constructor and keeps the root from slot 0 in rootLayout. It
 * then clears the root tag, attaches the binding and calls invalidateAll. The dirty flag set there
 * is what hasPendingBindings reports and executeBindings clears, both under the instance lock.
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

public class TodayCheapGoodBinding extends HomeGoodItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 in layout order. The clGoodContainer id has its own slot 3, separate from the
     * root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTopIndicatorView, 1);
        sViewsWithIds.put(R.id.ivTodayCheap, 2);
        sViewsWithIds.put(R.id.clGoodContainer, 3);
        sViewsWithIds.put(R.id.mGuideLineLeft, 4);
        sViewsWithIds.put(R.id.mGuideLineRight, 5);
        sViewsWithIds.put(R.id.mGuideLineBottom, 6);
        sViewsWithIds.put(R.id.clGoodInnerContainer, 7);
        sViewsWithIds.put(R.id.ivGoodImage, 8);
        sViewsWithIds.put(R.id.mGuidelineItemLeft, 9);
        sViewsWithIds.put(R.id.mGuidelineItemRight, 10);
        sViewsWithIds.put(R.id.mGuideLineNameTop, 11);
        sViewsWithIds.put(R.id.tvGoodName, 12);
        sViewsWithIds.put(R.id.mGuideLineProfitTop, 13);
        sViewsWithIds.put(R.id.tvGoodVipProfit, 14);
        sViewsWithIds.put(R.id.tvGoodSvipProfit, 15);
        sViewsWithIds.put(R.id.mGuideLineCouponLeft, 16);
        sViewsWithIds.put(R.id.tvCouponAmount, 17);
        sViewsWithIds.put(R.id.mGuideLineVolumeTop, 18);
        sViewsWithIds.put(R.id.tvGoodVolume, 19);
        sViewsWithIds.put(R.id.mGuideLinePriceTop, 20);
        sViewsWithIds.put(R.id.tvGoodPrice, 21);
    }

    /**
     * Root from slot 0. It is not passed to the base constructor.
     */
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at start, so pending work is reported before invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;


    public TodayCheapGoodBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-two slots: the root plus 21 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private TodayCheapGoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow id-name order: clGoodContainer from slot 3, clGoodInnerContainer from
        // slot 7, ivGoodImage from slot 8, then ivTodayCheap from slot 2. mTopIndicatorView from
        // slot 1 is passed as a plain View. A mismatched cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (Guideline) bindings[6]
                , (Guideline) bindings[16]
                , (Guideline) bindings[4]
                , (Guideline) bindings[11]
                , (Guideline) bindings[20]
                , (Guideline) bindings[13]
                , (Guideline) bindings[5]
                , (Guideline) bindings[18]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (View) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[21]
                , (ConstraintLayout) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[19]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidation runs last so the first rebind sees every field set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later instead of calling it here.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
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
        // Zeroing under the lock makes hasPendingBindings report false. Nothing is bound, so no
        // view changes.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
