/*
 * Abstract base that stores the picture layout's single ImageView in the public final field ivPic.
 * Its constructor first passes the component, root and field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PicBindingBase extends ViewDataBinding {

    public final ImageView ivPic;


    protected PicBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivPic) {
        super(bindingComponent, root, localFieldCount);
        this.ivPic = ivPic;
    }
}
