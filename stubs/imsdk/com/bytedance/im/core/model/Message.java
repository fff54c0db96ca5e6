// Stand-in for the IM SDK's message model (com.bytedance.im.core.model.Message), which no
// registry serves: a plain holder of the members the app reads.
package com.bytedance.im.core.model;

public class Message {
    private String uuid = "";
    private long msgId;
    private long index;
    private int msgType;
    private long sender;
    private long createdAt;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public long getMsgId() { return msgId; }
    public void setMsgId(long msgId) { this.msgId = msgId; }
    public long getIndex() { return index; }
    public void setIndex(long index) { this.index = index; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public long getSender() { return sender; }
    public void setSender(long sender) { this.sender = sender; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
}
