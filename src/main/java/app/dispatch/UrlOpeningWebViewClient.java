package app.dispatch;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every requested URL in the same WebView.
 */
public final class UrlOpeningWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
        // Both overloads load the URL into the same WebView and return true, so the WebView does
        // not load it a second time. The String overload is the older callback.
        wv.loadUrl(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest request) {
        wv.loadUrl(request.getUrl().toString());
        return true;
    }
}
