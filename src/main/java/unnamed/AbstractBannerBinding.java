/*
 * Base binding that holds typed references to six views of one layout. A subclass finds the views
 * and passes them to the protected constructor. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then keeps each view in a public final field for
 * callers to read.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractBannerBinding extends ViewDataBinding {

    protected AbstractBannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.dradarix.chaoquan.ui.view.BannerView banner
        , com.dradarix.chaoquan.ui.view.BannerView botBanner
        , androidx.constraintlayout.widget.Guideline guideLineLeft
        , androidx.constraintlayout.widget.Guideline guideLineRight
        , View guideLineTop
        , RecyclerView recyclerViewType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.botBanner = botBanner;
        this.guideLineLeft = guideLineLeft;
        this.guideLineRight = guideLineRight;
        this.guideLineTop = guideLineTop;
        this.recyclerViewType = recyclerViewType;
    }
    public final com.dradarix.chaoquan.ui.view.BannerView banner;
    public final com.dradarix.chaoquan.ui.view.BannerView botBanner;
    public final androidx.constraintlayout.widget.Guideline guideLineLeft;
    public final androidx.constraintlayout.widget.Guideline guideLineRight;
    /**
     * Typed as a plain View, unlike the two Guideline fields, so callers get no Guideline methods
     * from it.
     */
    public final View guideLineTop;
    public final RecyclerView recyclerViewType;
}
