/*
 * Binds the coupon detail layout to typed view fields; it has no data variables. The public
 * constructor has mapBindings walk the root view and fill a 22-slot array, with the root in slot 0
 * and each id from sViewsWithIds at its listed slot. The private constructor casts those slots
 * into the base constructor, clears the root tag, attaches the binding and marks it dirty. One
 * dirty flag, guarded by the instance lock, is what hasPendingBindings reports and what
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.ui.view.BannerView;

public class CouponDetailBinding extends CouponDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots run 1 to 21 with no gaps, and
     * slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mBanner, 1);
        sViewsWithIds.put(R.id.mGuideLineLeft1, 2);
        sViewsWithIds.put(R.id.mGuideLineLeft, 3);
        sViewsWithIds.put(R.id.mGuideLineRight, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tvGoodName, 6);
        sViewsWithIds.put(R.id.tvGoodVipProfit, 7);
        sViewsWithIds.put(R.id.tvOriginalPrice, 8);
        sViewsWithIds.put(R.id.tvCouponPrice, 9);
        sViewsWithIds.put(R.id.tvCouponPriceTitle, 10);
        sViewsWithIds.put(R.id.tvGoodVolume, 11);
        sViewsWithIds.put(R.id.clGetCoupon, 12);
        sViewsWithIds.put(R.id.mGuideLineCouponAmountLeft, 13);
        sViewsWithIds.put(R.id.tvCouponAmountLogo, 14);
        sViewsWithIds.put(R.id.tvCouponAmount, 15);
        sViewsWithIds.put(R.id.mGuideLineTextRight, 16);
        sViewsWithIds.put(R.id.tvCouponInfo, 17);
        sViewsWithIds.put(R.id.tvCouponRetainNum, 18);
        sViewsWithIds.put(R.id.mGuideLineGetLeft, 19);
        sViewsWithIds.put(R.id.clGoodDetail, 20);
        sViewsWithIds.put(R.id.ivGoodDetailOpen, 21);
    }

    /**
     * Holds slot 0 of the bindings array. The cast throws at construction if the inflated root is
     * not a ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists.
     * invalidateAll narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;


    public CouponDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The size 22 is the root slot plus the 21 mapped ids. An id given a higher slot in
        // sViewsWithIds needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must line up with the base constructor's parameters. Slots are
        // passed sorted by id name, so clGetCoupon from slot 12 comes first and mBanner from slot
        // 1 comes fourth. A cast that does not match the view's type in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[20]
                , (ImageView) bindings[21]
                , (BannerView) bindings[1]
                , (Guideline) bindings[13]
                , (Guideline) bindings[19]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (Guideline) bindings[4]
                , (Guideline) bindings[16]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[8]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapBindings has read it. setRootTag then attaches this binding
        // to the root view so it can be found again from there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidation runs last, after every field is set, so the first rebind sees a fully built
        // binding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind asks the library to schedule a later executeBindings call instead of
        // running it here.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Any variableId is refused, so every attempt to set a variable reports false.
     */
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
        // The flags are read and zeroed under the same lock that hasPendingBindings takes, so a
        // later check returns false until invalidateAll runs again. No view is updated because
        // nothing is bound.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
