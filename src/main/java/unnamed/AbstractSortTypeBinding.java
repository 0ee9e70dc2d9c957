/*
 * Base binding exposing two image views, two text views and two plain views of one layout as
 * public final fields. A subclass locates the six views and passes them in the constructor's
 * parameter order. The constructor forwards the binding component, root and field count to
 * ViewDataBinding, then assigns each field once.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSortTypeBinding extends ViewDataBinding {

    protected AbstractSortTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivTypeImage1
        , android.widget.ImageView ivTypeImage2
        , View botView
        , View topView
        , android.widget.TextView tvSortType1
        , android.widget.TextView tvSortType2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivTypeImage1 = ivTypeImage1;
        this.ivTypeImage2 = ivTypeImage2;
        this.botView = botView;
        this.topView = topView;
        this.tvSortType1 = tvSortType1;
        this.tvSortType2 = tvSortType2;
    }
    public final android.widget.ImageView ivTypeImage1;
    public final android.widget.ImageView ivTypeImage2;
    public final View botView;
    public final View topView;
    public final android.widget.TextView tvSortType1;
    public final android.widget.TextView tvSortType2;
}
