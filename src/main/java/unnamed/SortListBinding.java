/*
 * Abstract binding exposing a RecyclerView and a sort TextView as final public fields, each
 * assigned once by the constructor after the ViewDataBinding superclass is initialized.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SortListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final TextView sortText;

  protected SortListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView sortText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sortText = sortText;
  }
}
