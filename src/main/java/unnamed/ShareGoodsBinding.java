/*
 * Binds the share-goods layout, driven by a click listener and a PageTipBean. setListener() sets
 * bit 0x1, setPageTip() sets 0x2 and invalidateAll() sets 0x4, and each requests a rebind.
 * executeBindings() takes and clears the bits under the lock. When 0x1 or 0x4 is set, it
 * reattaches the listener to three views; when 0x2 or 0x4 is set, it derives the status area's
 * visibility, icon and text from the bean's status, src and tip. A null bean reads as status 0,
 * src 0 and a null tip.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;
import com.dradarix.chaoquan.data.bean.PageTipBean;
import com.dradarix.chaoquan.databinding.ActivityGoodShareBinding;

public class ShareGoodsBinding extends ActivityGoodShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 33 are found by id; slots 0 to 8 are not listed here, and the constructor keeps 0
     * to 5 in this class and hands 6 to 8 to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mToolBarContainer, 9);
        sViewsWithIds.put(R.id.mGuideLineContentTop, 10);
        sViewsWithIds.put(R.id.mGuideLineImg, 11);
        sViewsWithIds.put(R.id.mGuideLineText, 12);
        sViewsWithIds.put(R.id.mGuideLineGoodInfoTop, 13);
        sViewsWithIds.put(R.id.mGuideLineLeft, 14);
        sViewsWithIds.put(R.id.mGuideLineRight, 15);
        sViewsWithIds.put(R.id.ivGoodInfo, 16);
        sViewsWithIds.put(R.id.mGuideLineGoodNameTop, 17);
        sViewsWithIds.put(R.id.tvGoodName, 18);
        sViewsWithIds.put(R.id.mGuideLineGoodPriceTop, 19);
        sViewsWithIds.put(R.id.tvGoodOriginalPriceTitle, 20);
        sViewsWithIds.put(R.id.tvGoodOriginalPrice, 21);
        sViewsWithIds.put(R.id.tvGoodCouponPriceTitle, 22);
        sViewsWithIds.put(R.id.tvGoodCouponPrice, 23);
        sViewsWithIds.put(R.id.mGuideLineGoodProfitTop, 24);
        sViewsWithIds.put(R.id.tvDownloadAppTip, 25);
        sViewsWithIds.put(R.id.mGuideLineGoodTaoLinkTop, 26);
        sViewsWithIds.put(R.id.tvShareText, 27);
        sViewsWithIds.put(R.id.mGuideLineGoodPicsTop, 28);
        sViewsWithIds.put(R.id.ivGoodPics, 29);
        sViewsWithIds.put(R.id.mGuideLineGoodPicTop, 30);
        sViewsWithIds.put(R.id.mRecyclerView, 31);
        sViewsWithIds.put(R.id.mGuideLineGoodEvaluateProfitTop, 32);
        sViewsWithIds.put(R.id.mGuideLineBtnTop, 33);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The status ConstraintLayout with its progress bar, icon and tip text, plus the content
     * layout, are held only here, as the views executeBindings() shows or hides from
     * pageTip.status.
     */
    @NonNull
    private final ConstraintLayout statusLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView tipText;
    @NonNull
    private final ConstraintLayout contentLayout;

    public ShareGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one past the highest slot, 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ShareGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ActivityGoodShareBinding's parameter order, not slot order; a slot holding
        // a view type other than its cast fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            );
        // Tags are cleared on the root and on each view that executeBindings() writes to.
        this.ivSharePic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.tipText = (android.widget.TextView) bindings[4];
        this.tipText.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.tvCopyTaobaoLink.setTag(null);
        this.tvShareGoodPic.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first pass can reach all the views it
        // writes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings(): 0x5 for the listener and 0x6 for the page
                // tip.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until a pass clears it, and again after each setter or
            // invalidateAll() call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Writes the field, then sets 0x1 under the lock, so the pass it triggers reads the new
        // listener.
        mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setPageTip(@Nullable PageTipBean PageTip) {
        // The bean is read only during executeBindings(), and onFieldChange() ignores changes, so
        // later edits to the same bean show only when something requests another pass, such as
        // calling setPageTip() again.
        mPageTip = PageTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageTip);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by id to the two setters; any other id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else if (BR.pageTip == variableId) {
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
            // Taking and clearing in one locked step keeps bits set by a setter during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.dradarix.chaoquan.data.bean.PageTipBean pageTip = mPageTip;
        // These defaults stand for a null bean: status 0, src 0 and a null tip.
        java.lang.String pageTipTip = null;
        int pageTipSrc = 0;
        int progressBarPageTipStatus0ViewVISIBLEViewGONE = 0;
        int contentLayoutPageTipStatus2ViewVISIBLEViewGONE = 0;
        int statusLayoutPageTipStatus2ViewGONEViewVISIBLE = 0;
        boolean pageTipStatus2 = false;
        int tipTextPageTipStatusNot0ViewVISIBLEViewGONE = 0;
        boolean pageTipStatus0 = false;
        com.dradarix.chaoquan.data.bean.PageTipBean pageTipJavaLangObjectNull = null;
        int pageTipStatus = 0;
        boolean pageTipStatusNot0 = false;

        // Runs when the bean changed (0x2) or on a full rebind (0x4); after setListener() alone,
        // 0x1 & 0x6 = 0, so the status views are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // read pageTip
                pageTipJavaLangObjectNull = pageTip;


                // The null check keeps the defaults, so a null bean shows the progress bar with no
                // icon or tip text.
                if (pageTipJavaLangObjectNull != null) {
                    // read pageTip.status
                    pageTipStatus = pageTipJavaLangObjectNull.getStatus();
                    // read pageTip.src
                    pageTipSrc = pageTipJavaLangObjectNull.getSrc();
                    // read pageTip.tip
                    pageTipTip = pageTipJavaLangObjectNull.getTip();
                }

                // read pageTip.status == 0
                pageTipStatus0 = (pageTipStatus) == (0);
                // read pageTip.status == 2
                pageTipStatus2 = (pageTipStatus) == (2);
                // read pageTip.status != 0
                pageTipStatusNot0 = (pageTipStatus) != (0);
            // Bits 0x8 to 0x400 go only into the local copy, recording which branch each status
            // test took; they never reach mDirtyFlags, so hasPendingBindings() is unaffected.
            if((dirtyFlags & 0x6L) != 0) {
                if(pageTipStatus0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(pageTipStatus2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(pageTipStatusNot0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read pageTip.status == 0 ? View.VISIBLE : View.GONE
                progressBarPageTipStatus0ViewVISIBLEViewGONE = ((pageTipStatus0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read pageTip.status == 2 ? View.VISIBLE : View.GONE
                contentLayoutPageTipStatus2ViewVISIBLEViewGONE = ((pageTipStatus2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read pageTip.status == 2 ? View.GONE : View.VISIBLE
                statusLayoutPageTipStatus2ViewGONEViewVISIBLE = ((pageTipStatus2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read pageTip.status != 0 ? View.VISIBLE : View.GONE
                tipTextPageTipStatusNot0ViewVISIBLEViewGONE = ((pageTipStatusNot0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on a listener change (0x1) or a full rebind (0x4); after setPageTip() alone, 0x2 &
        // 0x5 = 0, so the click listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivSharePic.setOnClickListener(listener);
            this.tvCopyTaobaoLink.setOnClickListener(listener);
            this.tvShareGoodPic.setOnClickListener(listener);
        }
        // Worked cases: status 0 shows the status layout with the progress bar and hides icon, tip
        // and content; status 1 shows the status layout with icon and tip and hides the progress
        // bar and content; status 2 hides the status layout and shows the content.
        if ((dirtyFlags & 0x6L) != 0) {

            this.statusLayout.setVisibility(statusLayoutPageTipStatus2ViewGONEViewVISIBLE);
            this.progressBar.setVisibility(progressBarPageTipStatus0ViewVISIBLEViewGONE);
            // Hands src, which is 0 when the bean is null, to ImageViewKtKt.setImageResource().
            ImageViewKtKt.setImageResource(this.iconView, pageTipSrc);
            // The icon shares the tip text's visibility; both follow status != 0.
            this.iconView.setVisibility(tipTextPageTipStatusNot0ViewVISIBLEViewGONE);
            // A null tip, as with a null bean, is passed on unchanged to
            // TextViewBindingAdapter.setText().
            TextViewBindingAdapter.setText(this.tipText, pageTipTip);
            this.tipText.setVisibility(tipTextPageTipStatusNot0ViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(contentLayoutPageTipStatus2ViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 listener changed, 0x2 pageTip changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
