package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import web.WebPageViewModel;

/**
 * Base for the web page screen: the toolbar and the web view, bound to a WebPageViewModel.
 */
public abstract class WebBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final WebView webView;
    /**
     * Changing it directly does not mark anything dirty. Use setViewModel.
     */
    public WebPageViewModel viewModel;

    public WebBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(WebPageViewModel viewModel);
}
