/*
 * Base binding for layouts that hold a RecyclerView, a TwinklingRefreshLayout and a placeholder
 * View. A subclass locates the three views in its inflated layout and hands them to the
 * constructor, which keeps them as public final fields for callers.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class AbstractRefreshBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    public final View placeholderView;

    protected AbstractRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, View placeholderView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.placeholderView = placeholderView;
    }
}
