/*
 * Binds a layout that contains a WebView, two ConstraintLayouts, two ImageViews and six TextViews,
 * all located by resource id through the static slot map. It declares no variables and watches no
 * fields. invalidateAll() sets dirty bit 1 and requests a rebind, and executeBindings() takes and
 * zeroes the flags under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class CouponWebBinding extends CouponWebBaseBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Slots 1 to 11 hold one id each; with the root at slot 0, this gives the count of 12
        // passed to mapBindings.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivFinish, 2);
        sViewsWithIds.put(R.id.tvToolBarTitle, 3);
        sViewsWithIds.put(R.id.tvRightBtn, 4);
        sViewsWithIds.put(R.id.mWebView, 5);
        sViewsWithIds.put(R.id.tvTopTipContainer, 6);
        sViewsWithIds.put(R.id.clBotContainer, 7);
        sViewsWithIds.put(R.id.tvFindCoupon, 8);
        sViewsWithIds.put(R.id.clCouponResult, 9);
        sViewsWithIds.put(R.id.tvShareGood, 10);
        sViewsWithIds.put(R.id.tvGetCoupon, 11);

    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CouponWebBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private CouponWebBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type in the base constructor's parameter order, e.g. slot 5
        // must hold the WebView; a mismatch throws ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9], (ImageView) bindings[1], (ImageView) bindings[2], (WebView) bindings[5], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root view so
        // it can be retrieved from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        // Sets bit 1, so hasPendingBindings() returns true until executeBindings() zeroes the flags.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the writers use, so a 64-bit long written on another
            // thread is never seen half-updated.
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
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
