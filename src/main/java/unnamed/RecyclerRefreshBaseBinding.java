/*
 * Holds the RecyclerView and TwinklingRefreshLayout of a refreshable list layout as public final
 * fields. They are assigned once, from the views the subclass locates and passes in, after
 * ViewDataBinding is constructed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class RecyclerRefreshBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    protected RecyclerRefreshBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
