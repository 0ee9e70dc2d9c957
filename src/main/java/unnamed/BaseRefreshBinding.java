/*
 * Abstract data-binding base that exposes a list, a TwinklingRefreshLayout and a toolbar container
 * as public final view fields. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores the three views as given; RefreshRecyclerBinding fills them from its
 * mapped view array.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class BaseRefreshBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final View toolBarContainer;

    protected BaseRefreshBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerView
        , TwinklingRefreshLayout refreshLayout
        , View toolBarContainer
    ) {
        // localFieldCount is passed on unchanged; the subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolBarContainer = toolBarContainer;
    }
}
