/*
 * Abstract binding that exposes two ImageViews and two Guideline views as final public fields, set
 * once by the constructor after the ViewDataBinding superclass is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SharePicBinding extends ViewDataBinding {
  public final ImageView qrCodeImage;
  public final ImageView sharePicImage;
  public final Guideline guidelineCodeLeft;
  public final Guideline guidelineCodeTop;

  /**
   * The two ImageViews come first, QR image then picture image, followed by the left and top
   * guidelines.
   */
  protected SharePicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCodeImage, ImageView sharePicImage, Guideline guidelineCodeLeft,
      Guideline guidelineCodeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImage = qrCodeImage;
    this.sharePicImage = sharePicImage;
    this.guidelineCodeLeft = guidelineCodeLeft;
    this.guidelineCodeTop = guidelineCodeTop;
  }
}
