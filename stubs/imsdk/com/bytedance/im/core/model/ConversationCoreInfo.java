// Stand-in for the IM SDK's conversation core info: the fields the app's core table stores.
package com.bytedance.im.core.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConversationCoreInfo {
    private int mode;
    private String conversationId;
    private long version;
    private String name;
    private String desc;
    private String icon;
    private String notice;
    private long owner;
    private String secOwner;
    private int silent;
    private int silentNormalOnly;
    private String extStr;

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public long getOwner() { return owner; }
    public void setOwner(long owner) { this.owner = owner; }
    public String getSecOwner() { return secOwner; }
    public void setSecOwner(String secOwner) { this.secOwner = secOwner; }
    public int getSilent() { return silent; }
    public void setSilent(int silent) { this.silent = silent; }
    public int getSilentNormalOnly() { return silentNormalOnly; }
    public void setSilentNormalOnly(int silentNormalOnly) { this.silentNormalOnly = silentNormalOnly; }
    public String getExtStr() { return extStr; }
    public void setExtStr(String extStr) { this.extStr = extStr; }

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
