// Stand-in for the webx web container SDK: makes container web views carrying the given
// extensions and those registered on the callback.
package lib.sdk.webx.service.webview;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.webx.core.webview.WebViewContainer;

import lib.sdk.webx.Extension;
import lib.sdk.webx.ResultCallback;

public class WebViewProvider {
    public WebView createWebView(Context context, ResultCallback callback, Extension... extensions) {
        WebViewContainer container = new WebViewContainer(context);
        for (Extension extension : extensions) {
            container.attach(extension);
        }
        if (callback != null) {
            for (Extension extension : callback.createExtensions()) {
                container.attach(extension);
            }
        }
        return container;
    }
}
