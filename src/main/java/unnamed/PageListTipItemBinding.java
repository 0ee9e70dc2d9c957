/*
 * Abstract half of a data binding: it exposes three guideline views and the pageTip variable,
 * while PageListTipItemBindingImpl supplies setPageTip and the rebind logic.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarix.chaoquan.data.bean.PageTipBean;

/**
 * Binding that holds three guidelines and a PageTipBean variable. A subclass pushes the bean into
 * its views only when a rebind runs.
 */
public abstract class PageListTipItemBinding extends ViewDataBinding {
  public final Guideline guidelineImg;
  public final Guideline guidelineTextLeft;
  public final Guideline guidelineTextRight;

  /**
   * Set by the subclass's setter and null until then, so getPageTip can return null.
   */
  protected PageTipBean mPageTip;

  /**
   * Receives the guideline views, already cast by the subclass from its mapped bindings array.
   */
  protected PageListTipItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineImg, Guideline guidelineTextLeft, Guideline guidelineTextRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineImg = guidelineImg;
    this.guidelineTextLeft = guidelineTextLeft;
    this.guidelineTextRight = guidelineTextRight;
  }

  /**
   * Implementations store the bean and schedule a rebind. The views change only when
   * executeBindings runs.
   */
  public abstract void setPageTip(PageTipBean pageTip);

  public PageTipBean getPageTip() {
    return mPageTip;
  }
}
