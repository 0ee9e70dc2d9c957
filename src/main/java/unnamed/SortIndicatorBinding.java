/*
 * Abstract binding exposing a plain View, indicatorView, and a TextView, sortText, as final public
 * fields, both set once by the constructor after the ViewDataBinding superclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SortIndicatorBinding extends ViewDataBinding {
  public final View indicatorView;
  public final TextView sortText;

  protected SortIndicatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View indicatorView, TextView sortText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.sortText = sortText;
  }
}
