// Stand-in for the IM SDK's conversation member: the fields the app's member table stores.
package com.bytedance.im.core.model;

public class Member {
    private long uid;
    private String conversationId;
    private int conversationType;
    private int role;
    private String alias;
    private long sortOrder;
    private String secUid;
    private int silent;
    private long silentTime;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public long getSortOrder() { return sortOrder; }
    public void setSortOrder(long sortOrder) { this.sortOrder = sortOrder; }
    public String getSecUid() { return secUid; }
    public void setSecUid(String secUid) { this.secUid = secUid; }
    public int getSilent() { return silent; }
    public void setSilent(int silent) { this.silent = silent; }
    public long getSilentTime() { return silentTime; }
    public void setSilentTime(long silentTime) { this.silentTime = silentTime; }
}
