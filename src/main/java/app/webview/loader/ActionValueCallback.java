/*
 * Stores whichever quick app action it receives in the shared AtomicReference, which
 * shouldInterceptRequest reads after attaching it; a value that is not a QuickAppAction makes the
 * cast throw ClassCastException.
 */
package app.webview.loader;

import android.webkit.ValueCallback;

import com.bytedance.lynx.webview.TTWebSdk;

import java.util.concurrent.atomic.AtomicReference;

public class ActionValueCallback implements ValueCallback {
    public final AtomicReference actionRef;

    public ActionValueCallback(WebViewClientDelegate o, AtomicReference actionRef) {
        this.actionRef = actionRef;
    }

    @Override
    public void onReceiveValue(Object value) {
        TTWebSdk.QuickAppHandler.QuickAppAction action = (TTWebSdk.QuickAppHandler.QuickAppAction) value;
        actionRef.set(action);
    }
}
