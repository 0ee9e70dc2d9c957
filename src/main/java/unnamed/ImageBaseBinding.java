/*
 * Holds the single ImageView of an image layout as a public final field, and passes the binding
 * component, root and local field count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected ImageBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView imageView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
    }
}
