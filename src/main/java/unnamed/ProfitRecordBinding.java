/*
 * Abstract binding exposing four Guideline views and three TextViews as final public fields, each
 * assigned once by the constructor after ViewDataBinding is initialized with the component, root
 * and local field count.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfitRecordBinding extends ViewDataBinding {
  public final Guideline guidelineBottom;
  public final Guideline guidelineLeft;
  public final Guideline guidelineProfitRight;
  public final Guideline guidelineTop;
  public final TextView recordDate;
  public final TextView recordFrom;
  public final TextView recordMoney;

  /**
   * Guidelines are taken as bottom, left, right, top and texts as date, from, money; same-typed
   * arguments swapped by mistake still compile.
   */
  protected ProfitRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineProfitRight,
      Guideline guidelineTop, TextView recordDate, TextView recordFrom, TextView recordMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineProfitRight = guidelineProfitRight;
    this.guidelineTop = guidelineTop;
    this.recordDate = recordDate;
    this.recordFrom = recordFrom;
    this.recordMoney = recordMoney;
  }
}
