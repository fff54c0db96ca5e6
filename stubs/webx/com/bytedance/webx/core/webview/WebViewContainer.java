// Stand-in for the webx web container SDK's container: a plain WebView that carries extensions,
// the built-in safe-link feature among them, found again by class.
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

    public WebViewContainer(Context context) {
        super(context);
        attach(new SecLinkFeature());
    }

    public ExtendableWebViewClient getExtendableWebViewClient() {
        return extendableWebViewClient;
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
