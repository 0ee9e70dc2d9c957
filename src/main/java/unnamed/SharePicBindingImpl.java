/*
 * Concrete binding for a ConstraintLayout root with two images and two guidelines. mapBindings
 * fills a five-slot array from sViewsWithIds. The private constructor casts slots 1 to 4 into
 * SharePicBinding's fields, keeps slot 0 as the root and calls invalidateAll. A synchronized
 * mDirtyFlags value ties invalidateAll, hasPendingBindings and executeBindings together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class SharePicBindingImpl extends SharePicBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The picture image is slot 1 and the QR image slot 4; the top guideline is slot 2 and the
        // left one slot 3.
        sViewsWithIds.put(R.id.ivSharePic, 1);
        sViewsWithIds.put(R.id.mGuideLineCodeImageTop, 2);
        sViewsWithIds.put(R.id.mGuideLineCodeImageLeft, 3);
        sViewsWithIds.put(R.id.ivInviteLinkQRCode, 4);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    public SharePicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SharePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order. So slot 4 goes first as qrCodeImage, and slot 3
        // comes before slot 2 for the left and top guidelines.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        // Takes and clears the flags under the same lock that invalidateAll uses; after this,
        // hasPendingBindings returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
