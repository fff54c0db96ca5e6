// Stand-in for the webx web container SDK: the web view client's events an extension listens to.
package app.gecko2.response.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.gecko2.response.ResponseState;

public class WebViewState {
    /** A listener of the client's resource requests; null lets the next one, then the network, answer. */
    public abstract static class Interceptor {
        public abstract ResponseState<?> getState();

        public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
            return interceptUrl(view, request == null ? null : request.getUrl().toString());
        }

        public WebResourceResponse interceptUrl(WebView view, String url) {
            return null;
        }
    }
}
