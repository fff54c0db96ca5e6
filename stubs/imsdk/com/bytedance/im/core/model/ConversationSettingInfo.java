// Stand-in for the IM SDK's conversation settings: the fields the app's setting table stores.
package com.bytedance.im.core.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConversationSettingInfo {
    private String conversationId;
    private long version;
    private int stickTop;
    private int mute;
    private int favor;
    private String extStr;
    private long setTopTime;
    private long setFavoriteTime;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public int getStickTop() { return stickTop; }
    public void setStickTop(int stickTop) { this.stickTop = stickTop; }
    public int getMute() { return mute; }
    public void setMute(int mute) { this.mute = mute; }
    public int getFavor() { return favor; }
    public void setFavor(int favor) { this.favor = favor; }
    public String getExtStr() { return extStr; }
    public void setExtStr(String extStr) { this.extStr = extStr; }
    public long getSetTopTime() { return setTopTime; }
    public void setSetTopTime(long setTopTime) { this.setTopTime = setTopTime; }
    public long getSetFavoriteTime() { return setFavoriteTime; }
    public void setSetFavoriteTime(long setFavoriteTime) { this.setFavoriteTime = setFavoriteTime; }

    /** The ext string read as a JSON object of strings (an empty map when there is none). */
    public Map<String, String> getExt() {
        Map<String, String> ext = new HashMap<>();
        if (extStr == null || extStr.isEmpty()) {
            return ext;
        }
        try {
            JSONObject json = new JSONObject(extStr);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ext.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            return ext;
        }
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        extStr = ext == null ? null : new JSONObject(ext).toString();
    }
}
