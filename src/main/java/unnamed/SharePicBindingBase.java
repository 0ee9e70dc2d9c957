/*
 * Abstract base for the share picture item that keeps its two ImageViews as public final fields.
 * Subclasses pass ivSharePic before ivSharePicSelect, and the constructor sets up ViewDataBinding
 * before assigning both.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SharePicBindingBase extends ViewDataBinding {

    public final ImageView ivSharePic;
    
    public final ImageView ivSharePicSelect;


    protected SharePicBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivSharePic
            , ImageView ivSharePicSelect) {
        super(bindingComponent, root, localFieldCount);
        this.ivSharePic = ivSharePic;
        this.ivSharePicSelect = ivSharePicSelect;
    }
}
