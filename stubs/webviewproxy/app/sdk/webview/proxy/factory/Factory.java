// Stand-in for the web view proxy SDK's factory interface, which an app implements to intercept
// urls and make its web views; the SDK itself, which would call it, is not rebuilt.
package app.sdk.webview.proxy.factory;

import android.content.Context;
import android.webkit.WebView;

import app.sdk.webview.proxy.listener.WebViewListener;

public interface Factory {
    boolean shouldInterceptUrl(String url, WebView view, boolean isOverrideUrlLoading);

    WebView createWebView(Context context, String url);

    Factory setListener(String url, WebViewListener listener);
}
