/*
 * Abstract data-binding holder for the shop web page: a concrete subclass passes the web view,
 * toolbar controls and bottom containers once to the protected constructor, and the page code
 * drives them through the public final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the shop web page (activity_shop_web); no variables.
 */
public abstract class CouponWebBaseBinding extends ViewDataBinding {

    /**
     * Five TextView parameters sit together, so their order decides which field gets which label
     * or button.
     */
    protected CouponWebBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBotContainer
        , androidx.constraintlayout.widget.ConstraintLayout clCouponResult
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivFinish
        , android.webkit.WebView mWebView
        , android.widget.TextView tvFindCoupon
        , android.widget.TextView tvGetCoupon
        , android.widget.TextView tvRightBtn
        , android.widget.TextView tvShareGood
        , android.widget.TextView tvToolBarTitle
        , android.widget.TextView tvTopTipContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clBotContainer = clBotContainer;
        this.clCouponResult = clCouponResult;
        this.ivBack = ivBack;
        this.ivFinish = ivFinish;
        // Nothing here configures the WebView, so its defaults apply, JavaScript off among them,
        // until the caller changes its settings.
        this.mWebView = mWebView;
        this.tvFindCoupon = tvFindCoupon;
        this.tvGetCoupon = tvGetCoupon;
        this.tvRightBtn = tvRightBtn;
        this.tvShareGood = tvShareGood;
        this.tvToolBarTitle = tvToolBarTitle;
        this.tvTopTipContainer = tvTopTipContainer;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout clBotContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout clCouponResult;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivFinish;
    public final android.webkit.WebView mWebView;
    public final android.widget.TextView tvFindCoupon;
    public final android.widget.TextView tvGetCoupon;
    public final android.widget.TextView tvRightBtn;
    public final android.widget.TextView tvShareGood;
    public final android.widget.TextView tvToolBarTitle;
    /**
     * Despite its name it is a TextView, so it shows text rather than holding child views.
     */
    public final android.widget.TextView tvTopTipContainer;
}
