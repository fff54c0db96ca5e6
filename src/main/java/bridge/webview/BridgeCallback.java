package bridge.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.model.BridgeResult;

public interface BridgeCallback {

    /**
     * 获取我们内部的Activity
     */
    Activity getActivity();

    /**
     * The WebView that bridge results are returned to.
     */
    WebView getWebView();

    /**
     * 将结果传递给前端
     */
    void sendResult(BridgeResult result);
}
