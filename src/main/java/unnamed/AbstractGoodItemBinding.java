/*
 * Base binding that exposes one image view and three text views of a layout as public final
 * fields. A subclass locates the views and passes them through the protected constructor, which
 * forwards the binding component, root and field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractGoodItemBinding extends ViewDataBinding {

    /**
     * The parameter order decides which view lands in which field, so subclasses must pass their
     * views in this order.
     */
    protected AbstractGoodItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivGoodImage
        , android.widget.TextView tvGoodFinalPrice
        , android.widget.TextView tvGoodName
        , android.widget.TextView tvGoodOriginalPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivGoodImage = ivGoodImage;
        this.tvGoodFinalPrice = tvGoodFinalPrice;
        this.tvGoodName = tvGoodName;
        this.tvGoodOriginalPrice = tvGoodOriginalPrice;
    }
    public final android.widget.ImageView ivGoodImage;
    public final android.widget.TextView tvGoodFinalPrice;
    public final android.widget.TextView tvGoodName;
    public final android.widget.TextView tvGoodOriginalPrice;
}
