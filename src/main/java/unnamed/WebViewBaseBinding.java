/*
 * Holds the WebView of a web page layout as a public final field. It is set once, after
 * ViewDataBinding is built from the given component, root and field count.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final WebView webView;
    protected WebViewBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , WebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.webView = webView;
    }
}
