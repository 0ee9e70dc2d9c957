/*
 * Binds a home screen layout: it locates fourteen views by slot index, hands thirteen of them to
 * the superclass as typed fields, and sends one click listener to the card, the QR code image and
 * the QR code text. Changes come in through setVariable or setListener, which set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later copies and clears
 * those bits and reapplies the listener when the listener bit or the full-rebind bit is set. The
 * constructor ends with invalidateAll, so the first binding pass always attaches the current
 * listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradarix.chaoquan.BR;
import com.dradarix.chaoquan.R;

public class HomeBinding extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout view IDs to slots 4 to 13 of the bindings array. Slots 1 to 3 are not listed
     * here, so mapBindings fills them from the views' binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mRefreshLayout, 4);
        viewsWithIds.put(R.id.mRecyclerView, 5);
        viewsWithIds.put(R.id.mToolBarContainer, 6);
        viewsWithIds.put(R.id.mToolBarContainerBgView, 7);
        viewsWithIds.put(R.id.mGuideLine, 8);
        viewsWithIds.put(R.id.mGuideLineLeft, 9);
        viewsWithIds.put(R.id.mGuideLineRight, 10);
        viewsWithIds.put(R.id.ivSearch, 11);
        viewsWithIds.put(R.id.tvSearch, 12);
        viewsWithIds.put(R.id.mGuideLineQRCodeRight, 13);
    }
    // views
    private final ConstraintLayout root;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots: index 0 is the root view, and 1 to 13 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[13]
            , (Guideline) bindings[10]
            , (RecyclerView) bindings[5]
            , (TwinklingRefreshLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views and the root.
        this.cardView.setTag(null);
        this.ivQrcode.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvQrcode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. It is not the listener bit, but executeBindings
                // still applies the listener for it.
                mDirtyFlags = 0x4L;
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
    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records that the listener changed. It is ORed in, so a pending 0x4 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here. Any other
            // variable ID returns false.
            setListener((android.view.View.OnClickListener) variable);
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
        android.view.View.OnClickListener listener = mListener;
        // 0x5 covers both the listener bit and the full-rebind bit. For example, after setListener
        // the flags are 0x1, and 0x1 & 0x5 is nonzero. A null listener is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardView.setOnClickListener(listener);
            this.ivQrcode.setOnClickListener(listener);
            this.tvQrcode.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
