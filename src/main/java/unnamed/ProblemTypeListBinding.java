/*
 * Abstract binding for a layout combining a ConstraintLayout section, an arrow ImageView, three
 * guidelines, a plain View, a RecyclerView and a TextView, all exposed as final public fields. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores
 * each view once; no field is reassigned afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProblemTypeListBinding extends ViewDataBinding {
  public final ConstraintLayout typeLayout;
  public final ImageView arrowImage;
  public final Guideline guidelineLeft;
  public final Guideline guidelineRight;
  public final Guideline guidelineItemLeft;
  public final View indicatorView;
  public final RecyclerView recyclerView;
  public final TextView problemText;

  /**
   * indicatorView is typed only as View, so callers that need a subclass must cast it; typeLayout
   * is passed separately from _root.
   */
  protected ProblemTypeListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout typeLayout, ImageView arrowImage, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineItemLeft, View indicatorView,
      RecyclerView recyclerView, TextView problemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeLayout = typeLayout;
    this.arrowImage = arrowImage;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineItemLeft = guidelineItemLeft;
    this.indicatorView = indicatorView;
    this.recyclerView = recyclerView;
    this.problemText = problemText;
  }
}
