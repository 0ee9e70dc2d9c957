/*
 * Binds the sort screen and turns a PageTipBean's status into view visibility. The public
 * constructor has mapBindings fill 18 slots. The private constructor passes 14 of them to the base
 * class and keeps the status layout, tip text and progress bar for itself. setPageTip stores the
 * bean and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock, reads status, image and tip once, derives four visibilities, and applies
 * them together with the image and text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.data.bean.PageTipBean;

/**
 * Shows one of three page states from a PageTipBean: loading, a tip message, or the content lists.
 */
public class FragmentSortBindingImpl extends FragmentSortBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 7 to 17 come from ids. Slots 1 to 6 are bound views found through their tags.
        viewsWithIds.put(R.id.mToolBarContainer, 7);
        viewsWithIds.put(R.id.mGuideLine, 8);
        viewsWithIds.put(R.id.mGuideLineLeft, 9);
        viewsWithIds.put(R.id.mGuideLineRight, 10);
        viewsWithIds.put(R.id.clSerachBar, 11);
        viewsWithIds.put(R.id.ivSearch, 12);
        viewsWithIds.put(R.id.tvSearch, 13);
        viewsWithIds.put(R.id.mGuideLineImg, 14);
        viewsWithIds.put(R.id.mGuideLineText, 15);
        viewsWithIds.put(R.id.mGuideLineDetailLeft, 16);
        viewsWithIds.put(R.id.mGuideLineDetailRight, 17);
    }
    // views
    private final ConstraintLayout root;
    /**
     * Held in slots 1, 3 and 6, these views carry the loading and tip state and are shown or
     * hidden only by executeBindings.
     */
    private final ConstraintLayout statusLayout;
    private final TextView tipText;
    private final ProgressBar progressBar;

    public FragmentSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }
    /**
     * Argument order follows the base constructor, not slot order: ivPageTip is slot 2,
     * mRecyclerViewSort slot 4 and mRecyclerViewDetail slot 5. A slot whose view type differs from
     * its cast throws ClassCastException here.
     */
    private FragmentSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (Guideline) bindings[8]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (Guideline) bindings[14]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (Guideline) bindings[15]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[13]
            );
        // Clears the tags that located the bound views, now that each is held in a field.
        this.ivPageTip.setTag(null);
        this.mRecyclerViewSort.setTag(null);
        this.mRecyclerViewDetail.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slots 1, 3 and 6 are held only in this class, because the base constructor takes no
        // parameter for them.
        this.statusLayout = (ConstraintLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees statusLayout, tipText and progressBar already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x2 here, and 0x1 marks a new PageTipBean.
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

    @Override
    public void setPageTip(PageTipBean PageTip) {
        this.mPageTip = PageTip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is reported for pageTip, unlike the listener bindings, which report 1.
        notifyPropertyChanged(BR.pageTip);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.pageTip, and any other id returns false. A value of another class throws
        // ClassCastException at the cast.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setPageTip during this pass cannot mix fields of two beans; its 0x1 bit
        // waits for the next pass.
        PageTipBean pageTip = mPageTip;
        String pageTipTip = null;
        int pageTipSrc = 0;
        int progressBarVisibility;
        int statusLayoutVisibility;
        int listVisibility;
        int tipVisibility;

        // Runs on a new bean (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            int pageTipStatus;
            // A null bean acts like status 0 with no image and no text, so the loading state
            // shows.
            if (pageTip != null) {
                pageTipStatus = pageTip.getStatus();
                pageTipSrc = pageTip.getSrc();
                pageTipTip = pageTip.getTip();
            } else {
                pageTipTip = null;
                pageTipStatus = 0;
                pageTipSrc = 0;
            }
            // Status 0 shows the progress bar and status layout and hides the tip and lists.
            // Status 2 shows the tip, image and lists and hides the status layout and progress
            // bar. Any other status, such as 1, shows the tip and status layout and hides the
            // lists and progress bar.
            boolean isStatusLoading = pageTipStatus == 0;
            // Only 0 and 2 are tested, so a negative or unknown status such as 5 takes the same
            // path as 1.
            boolean isStatusContent = pageTipStatus == 2;
            boolean isStatusNotLoading = pageTipStatus != 0;
            // The bits added below exist only in the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(isStatusLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStatusContent) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStatusNotLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // status 0 shows the progress bar, status 2 shows the lists instead of the status layout
            progressBarVisibility = isStatusLoading ? View.VISIBLE : View.GONE;
            // Both values follow isStatusContent in opposite ways, so exactly one of the status
            // layout and the lists is visible.
            statusLayoutVisibility = isStatusContent ? View.GONE : View.VISIBLE;
            listVisibility = isStatusContent ? View.VISIBLE : View.GONE;
            // Depends only on status != 0, so with status 2 the image shows next to the lists.
            tipVisibility = isStatusNotLoading ? View.VISIBLE : View.GONE;
        } else {
            // These zeros equal View.VISIBLE, but they are never applied, because the block below
            // checks the same mask.
            tipVisibility = 0;
            progressBarVisibility = 0;
            statusLayoutVisibility = 0;
            listVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image and text are set on every pass that reaches here, including status 0, where
            // both views are hidden.
            ImageViewKtKt.setImageResource(this.ivPageTip, pageTipSrc);
            this.ivPageTip.setVisibility(tipVisibility);
            this.mRecyclerViewSort.setVisibility(listVisibility);
            this.mRecyclerViewDetail.setVisibility(listVisibility);
            this.statusLayout.setVisibility(statusLayoutVisibility);
            // A null tip text is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.tipText, pageTipTip);
            this.tipText.setVisibility(tipVisibility);
            // The bar is VISIBLE only for status 0 or a null bean.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageTip
        flag 1 (0x2L): null
    flag mapping end*/
}
