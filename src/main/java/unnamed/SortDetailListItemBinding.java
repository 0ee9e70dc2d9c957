/*
 * Keeps the icon and label views of one sort-type row in public final fields. They are assigned
 * once in the constructor, after ViewDataBinding's own setup, from views that a subclass supplies.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An icon and a label as final fields. No bound variables.
 */
public abstract class SortDetailListItemBinding extends ViewDataBinding {
  public final ImageView sortTypeIcon;
  public final TextView sortTypeText;

  protected SortDetailListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView sortTypeIcon, TextView sortTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortTypeIcon = sortTypeIcon;
    this.sortTypeText = sortTypeText;
  }
}
