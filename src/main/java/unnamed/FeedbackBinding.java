/*
 * Maps a ten-slot item layout onto the view fields of ItemBindingBase and keeps a dirty flag that
 * each binding pass clears. The public constructor has mapBindings fill an array in which slot 0
 * holds the root and slots 1 to 9 hold the views whose ids are listed in sViewsWithIds. The
 * private constructor then passes those slots to the superclass by position. The layout has no
 * variables and no observed fields, so executeBindings only takes and resets the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class FeedbackBinding extends ItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the bindings array. The superclass call
     * below reads these same indexes, so renumbering an entry means changing both places.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_ic_delete_top, 1);
        sViewsWithIds.put(R.id.guideline_ic_delete_right, 2);
        sViewsWithIds.put(R.id.clAddPic, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
        sViewsWithIds.put(R.id.guideline_top, 6);
        sViewsWithIds.put(R.id.guidelinebot, 7);
        sViewsWithIds.put(R.id.ivFeedBack, 8);
        sViewsWithIds.put(R.id.ivDeletePic, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 must exceed the highest listed slot, 9. Slot 0 holds the root, which is not
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, so the flag ends at 0x1 rather
        // than all ones, and a first rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a flag set after this point marks a later
            // pass instead of being lost. The copy is not used afterwards because no view is
            // bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
