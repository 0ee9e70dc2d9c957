/*
 * Base binding holding a container, an image view, a RecyclerView and a text view from one layout
 * in public final fields. The protected constructor forwards the binding component, root and field
 * count to ViewDataBinding, then stores each view. A subclass must supply the views in parameter
 * order.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSectionRecyclerBinding extends ViewDataBinding {

    protected AbstractSectionRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMore
        , android.widget.ImageView ivSection
        , RecyclerView recyclerView
        , android.widget.TextView tvMore
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clMore = clMore;
        this.ivSection = ivSection;
        this.recyclerView = recyclerView;
        this.tvMore = tvMore;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clMore;
    public final android.widget.ImageView ivSection;
    public final RecyclerView recyclerView;
    public final android.widget.TextView tvMore;
}
