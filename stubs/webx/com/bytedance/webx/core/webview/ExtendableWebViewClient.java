// Stand-in for the webx web container SDK: the container's web view client that extensions listen
// to. The app's own client hands it each resource request.
package com.bytedance.webx.core.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import app.gecko2.response.webview.WebViewState;

public final class ExtendableWebViewClient {
    private final List<WebViewState.Interceptor> interceptors = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    public synchronized void addInterceptor(WebViewState.Interceptor interceptor, int priority) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) >= priority) {
            i++;
        }
        interceptors.add(i, interceptor);
        priorities.add(i, priority);
    }

    /** The first listener's response, or null when none answers. */
    public WebResourceResponse intercept(WebView view, WebResourceRequest request) {
        List<WebViewState.Interceptor> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(interceptors);
        }
        for (WebViewState.Interceptor interceptor : listeners) {
            WebResourceResponse response = interceptor.interceptRequest(view, request);
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
