/*
 * Binds the simple goods item layout to the view fields of GoodInnerBindingBase, with no data
 * variables. The public constructor has mapBindings fill a 19-slot array. The root from slot 0 is
 * handed to the base constructor as its first view instead of being kept in a local field. After
 * the base is built, clGoodContainer's tag is cleared, the binding is attached and invalidateAll
 * marks it dirty. invalidateAll, hasPendingBindings and executeBindings share one flag under the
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

public class GoodSimpleBinding extends GoodInnerBindingBase {

    /**
     * Assigned null in the static block, so no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 18. Slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineRight, 2);
        sViewsWithIds.put(R.id.mGuideLineBottom, 3);
        sViewsWithIds.put(R.id.clGoodInnerContainer, 4);
        sViewsWithIds.put(R.id.ivGoodImage, 5);
        sViewsWithIds.put(R.id.mGuidelineItemLeft, 6);
        sViewsWithIds.put(R.id.mGuidelineItemRight, 7);
        sViewsWithIds.put(R.id.mGuideLineNameTop, 8);
        sViewsWithIds.put(R.id.tvGoodName, 9);
        sViewsWithIds.put(R.id.mGuideLineProfitTop, 10);
        sViewsWithIds.put(R.id.tvGoodVipProfit, 11);
        sViewsWithIds.put(R.id.tvGoodSvipProfit, 12);
        sViewsWithIds.put(R.id.mGuideLineCouponLeft, 13);
        sViewsWithIds.put(R.id.tvCouponAmount, 14);
        sViewsWithIds.put(R.id.mGuideLineVolumeTop, 15);
        sViewsWithIds.put(R.id.tvGoodVolume, 16);
        sViewsWithIds.put(R.id.mGuideLinePriceTop, 17);
        sViewsWithIds.put(R.id.tvGoodPrice, 18);
    }

    /**
     * All bits set at start. invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;


    public GoodSimpleBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root plus 18 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GoodSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed as the first view and must be a ConstraintLayout. The
        // rest follow id-name order: clGoodInnerContainer from slot 4, then ivGoodImage from slot
        // 5, then mGuideLineBottom from slot 3. A mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[5]
                , (Guideline) bindings[3]
                , (Guideline) bindings[13]
                , (Guideline) bindings[1]
                , (Guideline) bindings[8]
                , (Guideline) bindings[17]
                , (Guideline) bindings[10]
                , (Guideline) bindings[2]
                , (Guideline) bindings[15]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[16]);

        // The tag is cleared only after the base constructor has stored the views. setRootTag then
        // attaches this binding to root.
        this.clGoodContainer.setTag(null);
        setRootTag(root);
        // Invalidation runs last so the first rebind sees every field set.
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
        // Zeroing under the lock makes hasPendingBindings report false until the next
        // invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
