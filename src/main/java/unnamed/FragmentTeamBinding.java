/*
 * Exposes a list and the TwinklingRefreshLayout around it as public final fields, which a subclass
 * supplies once through the protected constructor along with the ViewDataBinding arguments.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Same shape as RecyclerRefreshBaseBinding: a list and its refresh container, set once by a
 * subclass and final afterwards.
 */
public abstract class FragmentTeamBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    /**
     * Stores the views as given, with no null check, and passes root_ on to ViewDataBinding
     * unchanged.
     */
    protected FragmentTeamBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
