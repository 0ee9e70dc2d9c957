/*
 * Concrete binding for a ConstraintLayout root with ten mapped views. The public constructor asks
 * mapBindings for an eleven-slot array keyed by sViewsWithIds. The private constructor casts slots
 * 1 to 10 into UserInfoBinding's fields, keeps slot 0 as the root and calls invalidateAll. The
 * mDirtyFlags long, guarded by synchronized(this), is set to 0x1 by invalidateAll, tested by
 * hasPendingBindings and cleared to 0 by executeBindings.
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

public class UserInfoBindingImpl extends UserInfoBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the superclass parameter order. Guidelines sit at 1, 2, 4,
        // 5 and 9, the image at 3, and the texts at 6, 7, 8 and 10.
        sViewsWithIds.put(R.id.mGuideLineLeft, 1);
        sViewsWithIds.put(R.id.mGuideLineRight, 2);
        sViewsWithIds.put(R.id.ivUserImage, 3);
        sViewsWithIds.put(R.id.mGuideLineTop, 4);
        sViewsWithIds.put(R.id.mGuideLineBottom, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.tvUserPhoneNum, 7);
        sViewsWithIds.put(R.id.tvUserGrade, 8);
        sViewsWithIds.put(R.id.mGuideLineDateLeft, 9);
        sViewsWithIds.put(R.id.tvUserRegisterDate, 10);
    }
    
    // views
    private final ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, guidelineBottom is slot 5, guidelineDateLeft slot 9 and guidelineLeft slot
        // 1. userGrade is slot 8 even though it is the first text argument, and userName is slot
        // 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Guideline) bindings[5]
            , (Guideline) bindings[9]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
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
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
