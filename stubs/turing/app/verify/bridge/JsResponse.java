// Stand-in for the verification (turing) SDK's JS bridge message: a page's call and the answer
// to it, in the bridge's JSON form.
package app.verify.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsResponse {
    public final String callbackId;

    public JsResponse(String callbackId) {
        this.callbackId = callbackId;
    }

    public static JSONObject create(int code, String type, JSONObject data, JsResponse request) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("data", data);
        JSONObject message = new JSONObject();
        message.put("__msg_type", type);
        message.put("__callback_id", request == null ? null : request.callbackId);
        message.put("__params", params);
        return message;
    }
}
