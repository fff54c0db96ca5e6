/*
 * Times one cloud check request from construction to callback and reports its outcome through
 * IMUtils.notifyUrlCheckDone. On success it takes "code" and "data.label" from the JSON body. On
 * failure it takes only "code" and always reports the label "timeout".
 */
package app.report;

import im.sdk.util.IMUtils;
import app.webview.startup.WebViewLog;
import app.core.web.webview.startup.net.RequestResult;

import org.json.JSONObject;

public class CloudReportCallback implements RequestResult.Callback {
    public long requestId;
    public long startTime;
    public long endTime;

    public CloudReportCallback(long requestId) {
        this.requestId = -1L;
        this.requestId = requestId;
        // The reported duration runs from construction, not from when the request was sent.
        startTime = System.currentTimeMillis();
        endTime = startTime;
    }

    @Override
    public void onSuccess(RequestResult result) {
        endTime = System.currentTimeMillis();
        // These defaults are reported when parsing fails. If "code" parses but "data" is missing,
        // root.get throws, so the parsed code is sent with label "error"; if "data" has no label,
        // "" is sent.
        int code = -2;
        String label = "error";
        try {
            String jsonStr = new String(result.data);
            JSONObject root = new JSONObject(jsonStr);
            code = root.optInt("code", -2);
            JSONObject data = (JSONObject)root.get("data");
            label = data.optString("label", "");
        } catch (Exception exception) {
            WebViewLog.error("cloudservice", "onSuccess, get response json error");
        }
        IMUtils.notifyUrlCheckDone(true, code, label, requestId, endTime - startTime, "");
    }

    @Override
    public void onFail(RequestResult result) {
        endTime = System.currentTimeMillis();
        WebViewLog.error("cloudservice", "onFail");
        // 1005 is reported when the failure body is missing or is not JSON carrying a code.
        int code = 1005;
        try {
            String jsonStr = new String(result.data);
            JSONObject root = new JSONObject(jsonStr);
            code = root.optInt("code", 1005);
        } catch (Exception exception) {
            WebViewLog.error("cloudservice", "onSuccess, get response json error");
        }
        IMUtils.notifyUrlCheckDone(false, code, "timeout", requestId, endTime - startTime, "");
    }
}
