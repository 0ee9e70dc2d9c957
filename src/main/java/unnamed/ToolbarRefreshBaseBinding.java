/*
 * Holds five views of a refreshable list screen with a toolbar: a guideline, the RecyclerView, the
 * TwinklingRefreshLayout, the toolbar container and its title TextView. They are public final
 * fields set only in the constructor, after ViewDataBinding has been built with the given
 * component, root and local field count. A subclass must therefore locate every view before
 * calling it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ToolbarRefreshBaseBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    public final ConstraintLayout toolBarContainer;
    public final TextView toolBarTitle;
    protected ToolbarRefreshBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Guideline guideline, RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, ConstraintLayout toolBarContainer, TextView toolBarTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolBarContainer = toolBarContainer;
        this.toolBarTitle = toolBarTitle;
    }
}
