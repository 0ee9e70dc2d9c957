/*
 * Abstract data-binding holder for the customer-service screen; a concrete subclass passes the
 * four views once to the protected constructor and callers use the public final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the customer-service screen (activity_customer_service); no variables.
 */
public abstract class CustomerServiceBaseBinding extends ViewDataBinding {

    /**
     * The two TextViews are adjacent parameters, so swapping them compiles but puts the title and
     * the button on each other's field.
     */
    protected CustomerServiceBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBack
        , androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer
        , android.widget.TextView tvToolBarTitle
        , android.widget.TextView tvUpdateVersionBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.mToolBarContainer = mToolBarContainer;
        this.tvToolBarTitle = tvToolBarTitle;
        this.tvUpdateVersionBtn = tvUpdateVersionBtn;
    }
    public final android.widget.ImageView ivBack;
    public final androidx.constraintlayout.widget.ConstraintLayout mToolBarContainer;
    public final android.widget.TextView tvToolBarTitle;
    public final android.widget.TextView tvUpdateVersionBtn;
}
