package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

public class TopicBinding extends AbstractTopicBinding {

    private static final ViewDataBinding.b sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 must match the casts in the private constructor; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.ivTopic, 1);
        sViewsWithIds.put(R.id.tvTopic, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public TopicBinding(BindingComponent bindingComponent, View root) {
        // The size 3 is the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapped, before setRootTag ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0, so c() returns true until b() runs.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e();
    }

    // Reports whether any bindings are still dirty.
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound variables.
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
