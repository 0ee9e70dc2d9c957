/*
 * Base binding that holds one image view and one text view of a layout in public final fields. The
 * protected constructor sets them once, after it forwards the binding component, root and field
 * count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTopicBinding extends ViewDataBinding {

    protected AbstractTopicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivTopic
        , android.widget.TextView tvTopic
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivTopic = ivTopic;
        this.tvTopic = tvTopic;
    }
    public final android.widget.ImageView ivTopic;
    public final android.widget.TextView tvTopic;
}
