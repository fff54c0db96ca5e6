/*
 * Final holder for one JSONObject, stored as given, null included.
 */
package app.download.task;

import org.json.JSONObject;

/**
 * 对 JSONObject 做一个简单封装
 */
public final class JsonResult {

    public final JSONObject json;

    public JsonResult(JSONObject json) {
        this.json = json;
    }
}
