// Stand-in for the webx web container SDK: the container's chrome client that extensions listen
// to. The app's own chrome client hands it a page's file request.
package com.bytedance.webx.core.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import app.webx.extension.webview.client.chrome.WebChromeClientState;

public final class ExtendableWebChromeClient {
    private final List<WebChromeClientState.Handler> handlers = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    public synchronized void addHandler(WebChromeClientState.Handler handler, int priority) {
        int i = 0;
        while (i < priorities.size() && priorities.get(i) >= priority) {
            i++;
        }
        handlers.add(i, handler);
        priorities.add(i, priority);
        for (int j = 0; j < handlers.size(); j++) {
            handlers.get(j).next = j + 1 < handlers.size() ? handlers.get(j + 1) : null;
        }
    }

    /** True when a listener took the request; false leaves it to the web view. */
    public boolean showFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        WebChromeClientState.Handler first;
        synchronized (this) {
            first = handlers.isEmpty() ? null : handlers.get(0);
        }
        return first != null && first.onShowFileChooser(webView, callback, params);
    }
}
