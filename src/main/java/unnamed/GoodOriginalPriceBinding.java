/*
 * Binds the original-price goods layout to the view fields of GoodPriceBindingBase, with no data
 * variables. The public constructor has mapBindings fill a 20-slot array from the root view. The
 * private constructor casts 19 of those slots into the base constructor and keeps slot 0 as
 * rootLayout. It then clears the root tag, attaches the binding and calls invalidateAll. The dirty
 * flag set there drives hasPendingBindings until executeBindings zeroes it, both under the
 * instance lock.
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

public class GoodOriginalPriceBinding extends GoodPriceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 19 in layout order. Slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineRight, 2);
        sViewsWithIds.put(R.id.mGuideLineTop, 3);
        sViewsWithIds.put(R.id.mGuideLineBottom, 4);
        sViewsWithIds.put(R.id.ivGoodImage, 5);
        sViewsWithIds.put(R.id.mGuidelineItemLeft, 6);
        sViewsWithIds.put(R.id.mGuidelineItemRight, 7);
        sViewsWithIds.put(R.id.mGuideLineNameTop, 8);
        sViewsWithIds.put(R.id.tvGoodName, 9);
        sViewsWithIds.put(R.id.mGuideLineProfitTop, 10);
        sViewsWithIds.put(R.id.tvGoodVipProfit, 11);
        sViewsWithIds.put(R.id.tvGoodSvipProfit, 12);
        sViewsWithIds.put(R.id.mGuideLineOriginalPriceTop, 13);
        sViewsWithIds.put(R.id.tvGoodOriginalPrice, 14);
        sViewsWithIds.put(R.id.mGuideLinePriceTop, 15);
        sViewsWithIds.put(R.id.tvGoodPrice, 16);
        sViewsWithIds.put(R.id.tvCouponPriceTitle, 17);
        sViewsWithIds.put(R.id.mGuideLineVolumeRight, 18);
        sViewsWithIds.put(R.id.tvGoodVolume, 19);
    }

    /**
     * Root from slot 0. It is kept here and not passed to the base constructor.
     */
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at start, so a binding reports pending work before invalidateAll narrows the
     * value to 1.
     */
    private long mDirtyFlags = -1;


    public GoodOriginalPriceBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: 19 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private GoodOriginalPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed sorted by id name, with upper case before lower case. ivGoodImage from
        // slot 5 comes first, then mGuideLineBottom from slot 4, and every mGuideLine id comes
        // before the mGuideline ones. A view whose type differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (Guideline) bindings[4]
                , (Guideline) bindings[1]
                , (Guideline) bindings[8]
                , (Guideline) bindings[13]
                , (Guideline) bindings[15]
                , (Guideline) bindings[10]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[18]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[19]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared once mapBindings is done with it. setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules sees complete state.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock before requestRebind, so a scheduled executeBindings
        // always finds it raised.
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
        // Reading and zeroing under the lock leaves hasPendingBindings false. No view is touched
        // because nothing is bound.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
