/*
 * Base binding that gives callers typed, final references to six views of an order layout: a
 * container, two guidelines, a RecyclerView and two text views. A subclass resolves the views and
 * passes them in constructor-parameter order. The constructor forwards the binding component, root
 * and field count to ViewDataBinding first, as Java requires, then assigns each field once.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractOrderBinding extends ViewDataBinding {

    /**
     * orderNum comes before orderStatus here, so a subclass must pass its views in this order
     * however it indexes them.
     */
    protected AbstractOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clOrderInfo
        , androidx.constraintlayout.widget.Guideline guideLineLeft
        , androidx.constraintlayout.widget.Guideline guideLineRight
        , RecyclerView recyclerView
        , android.widget.TextView orderNum
        , android.widget.TextView orderStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clOrderInfo = clOrderInfo;
        this.guideLineLeft = guideLineLeft;
        this.guideLineRight = guideLineRight;
        this.recyclerView = recyclerView;
        this.orderNum = orderNum;
        this.orderStatus = orderStatus;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderInfo;
    public final androidx.constraintlayout.widget.Guideline guideLineLeft;
    public final androidx.constraintlayout.widget.Guideline guideLineRight;
    public final RecyclerView recyclerView;
    public final android.widget.TextView orderNum;
    public final android.widget.TextView orderStatus;
}
