// Stand-in for the IM SDK's conversation member model (com.bytedance.im.core.model.Member): a plain
// holder of the members the app reads and sets.
package com.bytedance.im.core.model;

public class Member {
    private String conversationId;
    private long uid;
    private int role;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
}
