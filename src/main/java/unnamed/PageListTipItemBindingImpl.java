/*
 * Binds a PageTipBean to a row that holds a progress bar and a tip text. The constructor maps the
 * layout's views into a six-slot array, keeps the unnamed ones in mboundView fields and calls
 * invalidateAll. setPageTip and invalidateAll only mark bits in mDirtyFlags and request a rebind;
 * executeBindings later reads the bean once and updates the views. For example, status 0 shows the
 * bar and hides the text, while status 3 with tip "x" hides the bar and shows "x".
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.data.bean.PageTipBean;

public class PageListTipItemBindingImpl extends PageListTipItemBinding {

    
    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array from mapBindings. Slots 3–5 must match the guideline
        // casts passed to the superclass constructor.
        sViewsWithIds.put(R.id.mGuideLineImg, 3);
        sViewsWithIds.put(R.id.mGuideLineTextLeft, 4);
        sViewsWithIds.put(R.id.mGuideLineTextRight, 5);
    }
    
    /**
     * The root view, held only so that its tag can be cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;
    
    private final TextView mboundView2;
    
    // bit 0x1: pageTip changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    public PageListTipItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the total slot count. Slots 0–2 hold the root, progress bar and tip text; slots 3–5
        // hold the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the view types in the layout; a mismatch throws ClassCastException when
     * the binding is created.
     */
    private PageListTipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the layout tag once mapBindings has found the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // The first pass runs with a null pageTip. That shows the progress bar, hides the tip text
        // and clears it.
        invalidateAll();
    }

    /**
     * Needed after a bean's fields change in place. onFieldChange observes nothing, so only this
     * method or a new setPageTip refreshes the views.
     */
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 on its own is enough to make executeBindings
                // update every view.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it, so several changes within one frame
        // share a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPageTip(PageTipBean PageTip) {
        this.mPageTip = PageTip;
        synchronized(this) {
            // OR keeps a pending 0x2 full rebind from being lost.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the property id for pageTip. Observers of that id are told it changed.
        notifyPropertyChanged(BR.pageTip);
        super.requestRebind();
    }

    /**
     * Returns false for any other id, so a generic caller can tell that this layout has no such
     * variable. The value is cast without a check, so a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.pageTip == variableId) {
            setPageTip((com.dradarix.chaoquan.data.bean.PageTipBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Flags are read and cleared under the lock. A setPageTip during the pass therefore
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so one pass never mixes fields from two beans.
        PageTipBean pageTip = mPageTip;
        int pageTipStatus = 0;
        int progressBarVisibility = 0;
        int tipTextVisibility = 0;
        boolean pageTipStatusNotEq0 = false;
        java.lang.String pageTipTip = null;
        boolean pageTipStatusEq0 = false;

        // Either bit triggers the same full recompute, and this method never tells the two apart.
        // After invalidateAll the flags are 0x2 and after setPageTip they include 0x1, so a pass
        // with flags 0 touches no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves status 0 and tip null, which gives the same result as status
                // 0 with no text.
                if (pageTip != null) {
                    // read pageTip.status
                    pageTipStatus = pageTip.getStatus();
                    // read pageTip.tip
                    pageTipTip = pageTip.getTip();
                }


                // read pageTip.status == 0
                pageTipStatusEq0 = (pageTipStatus) == (0);
                // read pageTip.status != 0
                pageTipStatusNotEq0 = (pageTipStatus) != (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(pageTipStatusEq0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pageTipStatusNotEq0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read pageTip.status == 0 ? View.VISIBLE : View.GONE
                progressBarVisibility = ((pageTipStatusEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read pageTip.status != 0 ? View.VISIBLE : View.GONE
                tipTextVisibility = ((pageTipStatusNotEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Progress bar and tip text never show together. Status 0 shows only the bar; any
            // other value, negative included, shows only the text.
            this.mboundView1.setVisibility(progressBarVisibility);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so an
            // unchanged tip does not reset the view's text.
            TextViewBindingAdapter.setText(this.mboundView2, pageTipTip);
            this.mboundView2.setVisibility(tipTextVisibility);
        }
    }
    /**
     * Declared last, but assigned in the constructor like the other view fields.
     */
    private final ProgressBar mboundView1;
}
