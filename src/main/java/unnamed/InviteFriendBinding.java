/*
 * Binds the invite-friend title-bar layout into BaseTitleBarBinding. It declares no variables and
 * no bound expressions, so the dirty flag only tracks whether a pass is pending: invalidateAll()
 * sets it, hasPendingBindings() reads it and executeBindings() clears it without touching any
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class InviteFriendBinding extends BaseTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 are found by id; slot 0 is the root ConstraintLayout, read by the
        // constructor.
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.mGuideLine1, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.mGuideLine2, 4);
        sViewsWithIds.put(R.id.tvToolBarTitle, 5);
        sViewsWithIds.put(R.id.mGuideLineBtnTop, 6);
        sViewsWithIds.put(R.id.ivInviteFriend, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public InviteFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InviteFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow BaseTitleBarBinding's parameter order, not slot order: slot 3 becomes
        // backIcon, slot 7 inviteIcon, slots 2, 4 and 6 the guidelines, slot 1 the toolbar
        // container and slot 5 the title text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the pending flag is set once every field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The only bit. It makes hasPendingBindings() report pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero after construction and after each invalidateAll(), until the next
            // executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            // Clearing is the whole pass; there is nothing to write to views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
