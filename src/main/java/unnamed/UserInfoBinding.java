/*
 * Abstract binding exposing an ImageView, five Guideline views and four TextViews as final public
 * fields. Each is set once by the constructor after ViewDataBinding is initialized with the
 * component, root and local field count.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding extends ViewDataBinding {
  public final ImageView userImage;
  public final Guideline guidelineBottom;
  public final Guideline guidelineDateLeft;
  public final Guideline guidelineLeft;
  public final Guideline guidelineRight;
  public final Guideline guidelineTop;
  public final TextView userGrade;
  public final TextView userName;
  public final TextView userPhoneNum;
  public final TextView userRegisterDate;

  /**
   * Argument order is the image; the guidelines bottom, dateLeft, left, right, top; then the texts
   * grade, name, phone number, register date. The five guidelines and the four texts share types,
   * so a swap still compiles but binds the wrong view.
   */
  protected UserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView userImage, Guideline guidelineBottom, Guideline guidelineDateLeft, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, TextView userGrade,
      TextView userName, TextView userPhoneNum, TextView userRegisterDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userImage = userImage;
    this.guidelineBottom = guidelineBottom;
    this.guidelineDateLeft = guidelineDateLeft;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.userGrade = userGrade;
    this.userName = userName;
    this.userPhoneNum = userPhoneNum;
    this.userRegisterDate = userRegisterDate;
  }
}
