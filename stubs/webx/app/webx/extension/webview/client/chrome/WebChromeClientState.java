// Stand-in for the webx web container SDK: the chrome client's events an extension listens to.
package app.webx.extension.webview.client.chrome;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.gecko2.response.ResponseState;

public class WebChromeClientState {
    /** A listener of the chrome client's events; what it passes on goes to the next one. */
    public abstract static class Handler {
        /** The listener after this one, set by the chrome client. */
        public Handler next;

        public abstract ResponseState<?> owner();

        /** True when a listener took the page's file request (and will answer its callback). */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            return next != null && next.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
