/*
 * Abstract data-binding base exposing a single ImageView as a public final field; a subclass looks
 * the view up and passes it to this constructor, and the reference does not change afterward.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected ImageOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
