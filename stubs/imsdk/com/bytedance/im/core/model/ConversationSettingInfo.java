// Stand-in for the IM SDK's conversation settings: the fields the app's setting table stores.
package com.bytedance.im.core.model;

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
}
