/*
 * Abstract binding base that keeps three views of a list screen as final fields for a subclass to
 * supply. ActivityProfitRecordBindingImpl passes them from the slots mapBindings filled: the list,
 * then the refresh layout, then the toolbar container.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for a pull-to-refresh list. It holds the list, the refresh layout and a toolbar container,
 * all assigned once in the constructor and never reassigned.
 */
public abstract class ActivityProfitRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final View toolBarContainer;

    protected ActivityProfitRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , RecyclerView recyclerView
            , TwinklingRefreshLayout refreshLayout
            , View toolBarContainer
    ) {
        // localFieldCount goes straight to ViewDataBinding. The shown subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolBarContainer = toolBarContainer;
    }
}
