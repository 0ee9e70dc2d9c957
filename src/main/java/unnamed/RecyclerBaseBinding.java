/*
 * Holds the two views a list screen exposes, filled by the subclass constructor after mapBindings;
 * RecyclerListBinding supplies them from the mRecyclerView and mToolBarContainer ids.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts holding one list and one toolbar container. Both references are fixed at
 * construction.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View toolBarContainer;

    protected RecyclerBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , RecyclerView recyclerView
            , View toolBarContainer
    ) {
        // localFieldCount sizes the base class's slots for observable fields; the subclass shown
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolBarContainer = toolBarContainer;
    }
}
