// Stand-in for the APM SDK's collection result: whether files were found, why not, and extras.
package slardar.result;

import org.json.JSONObject;

public final class CollectResult {
    public final boolean success;
    public final String message;
    public final JSONObject extra;

    public CollectResult(boolean success, String message, JSONObject extra) {
        this.success = success;
        this.message = message;
        this.extra = extra;
    }
}
