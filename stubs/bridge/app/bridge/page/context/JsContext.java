// Stand-in for the JS bridge SDK's call context: the page's activity, web view, url and callback
// id; a result goes back to the page's script as a callback message. In Java, so that a page's web
// view outside an activity can give no activity through the app's Kotlin BridgeCallback, whose
// modules check for one.
package app.bridge.page.context;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.model.BridgeResult;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.webview.BridgeCallback;

public class JsContext implements BridgeCallback {
    private final Activity activity;
    private final WebView webView;
    private final String callbackId;
    private final String url;

    public JsContext(Activity activity, WebView webView, String callbackId, String url) {
        this.activity = activity;
        this.webView = webView;
        this.callbackId = callbackId;
        this.url = url;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getUrl() {
        return url;
    }

    public Activity a() {
        return activity;
    }

    public WebView b() {
        return webView;
    }

    public Object d() {
        return webView;
    }

    public String e() {
        return url;
    }

    /** The page's bridge session; this host keeps none beyond the call. */
    public Object getSession() {
        return null;
    }

    public void c(BridgeResult result) {
        String script;
        try {
            JSONObject params = new JSONObject()
                    .put("code", result.getCode())
                    .put("msg", result.getMessage() == null ? "" : result.getMessage())
                    .put("data", result.getData() == null ? new JSONObject() : result.getData());
            JSONObject message = new JSONObject()
                    .put("__msg_type", "callback")
                    .put("__callback_id", callbackId)
                    .put("__params", params);
            script = "javascript:window.JSBridge&&window.JSBridge._handleMessageFromApp(" + message + ")";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final WebView view = webView;
        if (view == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> view.evaluateJavascript(script, null));
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void sendResult(BridgeResult result) {
        c(result);
    }
}
