/*
 * Holds final references to four Guideline views and four TextViews of one layout as public
 * fields, so callers reach them without looking views up. The constructor hands the component,
 * root and local field count to ViewDataBinding, then stores each view once; no field is
 * reassigned afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {
  public final Guideline guidelineLeft;
  public final Guideline guidelineRight;
  public final Guideline guidelineTop;
  public final Guideline guidelineBottom;
  public final TextView tvProfitRecordMoney;
  public final TextView tvWithdrawDate;
  public final TextView tvWithdrawStatus;
  public final TextView tvWithdrawTo;

  /**
   * Guidelines come first (left, right, top, bottom), then the four texts. Swapping same-typed
   * arguments still compiles but binds the wrong views.
   */
  protected GuidelineTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      Guideline guidelineBottom, TextView tvProfitRecordMoney, TextView tvWithdrawDate,
      TextView tvWithdrawStatus, TextView tvWithdrawTo) {
    // Java requires the superclass constructor to run first; _localFieldCount is passed through
    // unchanged, and a subclass decides its value.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.tvProfitRecordMoney = tvProfitRecordMoney;
    this.tvWithdrawDate = tvWithdrawDate;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawTo = tvWithdrawTo;
  }
}
