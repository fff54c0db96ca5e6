// Stand-in for the webx web container SDK's event manager: listeners of a web view client's events.
package com.bytedance.webx.event;

import com.bytedance.webx.core.webview.ExtendableWebViewClient;

import app.gecko2.response.webview.WebViewState;

public final class EventManager {
    private EventManager() {
    }

    /** Registers a listener of an event of the target; higher priorities are asked first. */
    public static void c(Object target, String event, Object listener, int priority) {
        if (target instanceof ExtendableWebViewClient && "shouldInterceptRequest".equals(event)
                && listener instanceof WebViewState.Interceptor) {
            ((ExtendableWebViewClient) target).addInterceptor((WebViewState.Interceptor) listener, priority);
        }
    }
}
