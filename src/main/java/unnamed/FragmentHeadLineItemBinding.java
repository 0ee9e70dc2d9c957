/*
 * Abstract binding whose only view field is a RecyclerView; a subclass finds it in its layout and
 * passes it once to the constructor.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts where the only view code refers to is a single RecyclerView, which subclasses
 * pass in.
 */
public abstract class FragmentHeadLineItemBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    protected FragmentHeadLineItemBinding(DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        ) {
        super(bindingComponent, root_, localFieldCount);
        // Stored once; a null passed here stays null, as nothing is checked.
        this.mRecyclerView = mRecyclerView;
    }
}
