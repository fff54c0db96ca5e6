/*
 * A callback pair that receives a code, the full JSON payload and its settings part, on success or
 * on failure.
 */
package app.webview.loader;

import org.json.JSONObject;

public interface SettingsCallback {
    void onSuccess(int code, JSONObject fullPayload, JSONObject settingsBlob);
    void onFailure(int code, JSONObject fullPayload, JSONObject settingsBlob);
}
