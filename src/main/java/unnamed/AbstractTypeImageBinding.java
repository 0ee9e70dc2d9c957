/*
 * Base binding that keeps one image view and one text view of a layout in public final fields. The
 * protected constructor assigns them once, after handing the binding component, root and field
 * count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTypeImageBinding extends ViewDataBinding {

    protected AbstractTypeImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivTypeImage
        , android.widget.TextView tvSortType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivTypeImage = ivTypeImage;
        this.tvSortType = tvSortType;
    }
    public final android.widget.ImageView ivTypeImage;
    public final android.widget.TextView tvSortType;
}
