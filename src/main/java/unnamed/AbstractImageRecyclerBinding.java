/*
 * Base binding for a layout with one image view and one RecyclerView. The protected constructor
 * forwards the binding component, root and field count to ViewDataBinding, then stores both views
 * in public final fields that are set once.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractImageRecyclerBinding extends ViewDataBinding {

    protected AbstractImageRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivSection
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivSection = ivSection;
        this.recyclerView = recyclerView;
    }
    public final android.widget.ImageView ivSection;
    public final RecyclerView recyclerView;
}
