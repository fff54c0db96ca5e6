// Stand-in for the webx web container SDK's container: a plain WebView that carries extensions,
// the built-in safe-link feature among them, found again by class, and tells its over-scroll
// listeners.
package com.bytedance.webx.core.webview;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import lib.sdk.webx.Extension;
import lib.sdk.webx.ext.builtin.seclink.SecLinkFeature;

public class WebViewContainer extends WebView {
    private final List<Extension> extensions = new ArrayList<>();
    private final ExtendableWebViewClient extendableWebViewClient = new ExtendableWebViewClient();
    private final ExtendableWebChromeClient extendableWebChromeClient = new ExtendableWebChromeClient();
    private final List<a_2> overScrollListeners = new ArrayList<>();
    private final List<Integer> overScrollPriorities = new ArrayList<>();

    public WebViewContainer(Context context) {
        super(context);
        attach(new SecLinkFeature());
    }

    public ExtendableWebViewClient getExtendableWebViewClient() {
        return extendableWebViewClient;
    }

    public ExtendableWebChromeClient getExtendableWebChromeClient() {
        return extendableWebChromeClient;
    }

    /** Registers a listener of the container's over-scrolls; higher priorities are told first. */
    public synchronized void addOverScrollListener(a_2 listener, int priority) {
        int i = 0;
        while (i < overScrollPriorities.size() && overScrollPriorities.get(i) >= priority) {
            i++;
        }
        overScrollListeners.add(i, listener);
        overScrollPriorities.add(i, priority);
        for (int j = 0; j < overScrollListeners.size(); j++) {
            overScrollListeners.get(j).next = j + 1 < overScrollListeners.size() ? overScrollListeners.get(j + 1) : null;
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        a_2 first;
        synchronized (this) {
            first = overScrollListeners.isEmpty() ? null : overScrollListeners.get(0);
        }
        if (first != null) {
            first.U(scrollX, scrollY, clampedX, clampedY);
        }
    }

    /** A listener of the container's over-scrolls; what it passes on goes to the next one. */
    public abstract static class a_2 {
        /** The listener after this one, set by the container. */
        public a_2 next;

        public abstract app.gecko2.response.ResponseState<?> owner();

        public void U(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            if (next != null) {
                next.U(scrollX, scrollY, clampedX, clampedY);
            }
        }
    }

    public void attach(Extension extension) {
        extensions.add(extension);
    }

    /** The first attached extension of that class, or null. */
    public <T> T castContainer(Class<T> type) {
        for (Extension extension : extensions) {
            if (type.isInstance(extension)) {
                return type.cast(extension);
            }
        }
        return null;
    }
}
