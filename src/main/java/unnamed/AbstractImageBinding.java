/*
 * Base binding for layouts with a single ImageView: a subclass passes the view that mapBindings
 * found, and the constructor keeps it in a public final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 图片base
 */
public abstract class AbstractImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected AbstractImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
