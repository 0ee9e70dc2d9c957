/*
 * Abstract data-binding base that holds two view references, an ImageView and a general View, set
 * once by the subclass constructor after lookup; TeachBannerBinding fills them from the
 * ic_newTeach image and the toolbar container.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageAndViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View targetView;

    protected ImageAndViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , ImageView imageView
            , View targetView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.targetView = targetView;
    }
}
