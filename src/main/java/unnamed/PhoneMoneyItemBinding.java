/*
 * Abstract binding that exposes a single TextView, moneyText, as a final public field set once by
 * the constructor after the ViewDataBinding superclass is initialized.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneMoneyItemBinding extends ViewDataBinding {
  public final TextView moneyText;

  protected PhoneMoneyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView moneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyText = moneyText;
  }
}
