/*
 * Turns a JSON stream description into a list of DownInfo entries, one for each element of its
 * downinfo array.
 */
package app.player.predictor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamInfoParser {
    public ArrayList<DownInfo> downInfos;

    /**
     * Returns without touching downInfos when the object is null or when downinfo is missing or
     * empty, so a list from an earlier call stays in place.
     */
    public void parse(JSONObject jsonObject) throws Throwable {
        if (jsonObject == null) {
            return;
        }
        jsonObject.optString("stream_id");
        JSONArray streamInfo = jsonObject.optJSONArray("downinfo");
        if (streamInfo == null || streamInfo.length() <= 0) {
            return;
        }
        // A new list replaces any earlier one; for example, a three-element array gives three
        // DownInfo objects.
        downInfos = new ArrayList<>();
        for (int i = 0; i < streamInfo.length(); i++) {
            try {
                // An element that is not a JSON object makes getJSONObject throw JSONException,
                // which is rethrown and leaves only the entries added before it.
                JSONObject item = streamInfo.getJSONObject(i);
                DownInfo info = new DownInfo();
                if (item != null) {
                    // values are read but not kept
                    item.optInt("trackType");
                    item.optLong("size");
                    item.optLong("costTime");
                    item.optLong("timestamp");
                    item.optString("loadType");
                    item.optString("host");
                }
                downInfos.add(info);
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
