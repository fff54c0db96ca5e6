// Stand-in for the webx web container SDK's event manager: listeners of a container's and its clients' events.
package com.bytedance.webx.event;

import com.bytedance.webx.core.webview.ExtendableWebChromeClient;
import com.bytedance.webx.core.webview.ExtendableWebViewClient;
import com.bytedance.webx.core.webview.WebViewContainer;

import app.gecko2.response.webview.WebViewState;
import app.webx.extension.webview.client.chrome.WebChromeClientState;

public final class EventManager {
    private EventManager() {
    }

    /** Registers a listener of an event of the target; higher priorities are asked first. */
    public static void c(Object target, String event, Object listener, int priority) {
        if (target instanceof ExtendableWebViewClient && "shouldInterceptRequest".equals(event)
                && listener instanceof WebViewState.Interceptor) {
            ((ExtendableWebViewClient) target).addInterceptor((WebViewState.Interceptor) listener, priority);
        } else if (target instanceof ExtendableWebChromeClient && "onShowFileChooser".equals(event)
                && listener instanceof WebChromeClientState.Handler) {
            ((ExtendableWebChromeClient) target).addHandler((WebChromeClientState.Handler) listener, priority);
        } else if (target instanceof WebViewContainer && "onOverScrolled".equals(event)
                && listener instanceof WebViewContainer.a_2) {
            ((WebViewContainer) target).addOverScrollListener((WebViewContainer.a_2) listener, priority);
        }
    }
}
