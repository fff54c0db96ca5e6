// Stand-in for the push SDK's PushBody: one push message as the push service hands it over.
package com.bytedance.push;

import org.json.JSONObject;

public class PushBody {
    public final long id;
    public final String type;
    public final String title;
    public final String text;
    public final String openUrl;

    public PushBody(long id, String type, String title, String text, String openUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.text = text;
        this.openUrl = openUrl;
    }

    /** A message in the service's JSON form: id, type, title, text, open_url. */
    public PushBody(JSONObject json) {
        this(json.optLong("id"), json.optString("type", null), json.optString("title", null),
                json.optString("text", null), json.optString("open_url", null));
    }

    @Override
    public String toString() {
        return "PushBody{id=" + id + ", type=" + type + ", openUrl=" + openUrl + "}";
    }
}
