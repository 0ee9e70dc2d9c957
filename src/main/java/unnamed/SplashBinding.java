package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.R;

/**
 * Binding with just the root in slot 0 and the splash image in slot 1.
 */
public class SplashBinding extends AbstractImageBinding {

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds.put(R.id.ivSplashImage, 1);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SplashBinding(DataBindingComponent bindingComponent, View view) {
        // 2 slots, so that bindings[1] exists for ivSplashImage; the count stays one above the
        // highest mapped slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The flags are read and zeroed in one locked step, so hasPendingBindings() returns false afterwards.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
