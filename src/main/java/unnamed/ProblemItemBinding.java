/*
 * Abstract binding exposing two Guideline views and two TextViews as final public fields, each set
 * once by the constructor after the ViewDataBinding superclass is built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProblemItemBinding extends ViewDataBinding {
  public final Guideline guidelineLeft;
  public final Guideline guidelineRight;
  public final TextView contentText;
  public final TextView titleText;

  /**
   * contentText comes before titleText here, and the subclass has to pass its array slots in this
   * order.
   */
  protected ProblemItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
