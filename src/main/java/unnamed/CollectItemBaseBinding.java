/*
 * Abstract binding with no view fields or variables; a subclass passes only the component, root
 * and field count, and callers reach the layout through getRoot().
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the collect screen (activity_collect_item); no variables.
 */
public abstract class CollectItemBaseBinding extends ViewDataBinding {

    protected CollectItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
