// Stand-in for the IM SDK's message model (com.bytedance.im.core.model.Message), which no
// registry serves: a plain holder of the members the app reads.
package com.bytedance.im.core.model;

import app.im.core.listener.IMClient;
import app.platform.im.sdk.client.IMClientBridge;

import com.bytedance.im.core.proto.ReferencedMessageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Message implements java.io.Serializable {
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
    private long indexInConversationV2;
    private String content = "";
    private int svrStatus;
    private Map<String, String> ext = new HashMap<>();
    private Map<String, String> localExt = new HashMap<>();
    private List<Attachment> attachments = new java.util.ArrayList<>();

    public long getIndexInConversationV2() { return indexInConversationV2; }
    public void setIndexInConversationV2(long index) { this.indexInConversationV2 = index; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getSvrStatus() { return svrStatus; }
    public void setSvrStatus(int svrStatus) { this.svrStatus = svrStatus; }
    public Map<String, String> getExt() { return ext; }
    public String getExtValue(String key) { return ext == null ? null : ext.get(key); }
    public Map<String, String> getLocalExt() { return localExt; }
    public List<Attachment> getAttachments() { return attachments; }
    public void setAttachments(List<Attachment> attachments) { this.attachments = attachments; }

    /** Whether the signed-in user sent it. */
    public boolean isSelf() {
        IMClientBridge bridge = IMClient.getInstance().bridge;
        return bridge != null && bridge.getUid() == sender;
    }

    private String conversationId;
    private List<Long> mentionIds;
    private Map<String, List<LocalPropertyItem>> propertyItemListMap;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public List<Long> getMentionIds() { return mentionIds; }
    public void setMentionIds(List<Long> mentionIds) { this.mentionIds = mentionIds; }
    public Map<String, List<LocalPropertyItem>> getPropertyItemListMap() { return propertyItemListMap; }
    public void setPropertyItemListMap(Map<String, List<LocalPropertyItem>> map) { this.propertyItemListMap = map; }

    /** Values the app keeps on a message for this process only (not sent, not stored). */
    private final Map<Integer, Object> localCache = new HashMap<>();

    public Object getLocalCache(int key) { return localCache.get(key); }
    public void putLocalCache(int key, Object value) { localCache.put(key, value); }

    private int msgStatus;

    /** The send state (sending, sent, failed, ...), as the app's MessageStatus numbers it. */
    public int getMsgStatus() { return msgStatus; }
    public void setMsgStatus(int msgStatus) { this.msgStatus = msgStatus; }

    public void addExt(String key, String value) { ext.put(key, value); }

    private long conversationShortId;
    private int conversationType;
    private long orderIndex;
    private String secSender;
    private boolean recalled;
    private boolean deleted;
    private int readStatus;
    private ReferencedMessageInfo referenceInfo;

    public long getConversationShortId() { return conversationShortId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    /** Where the message stands in its conversation's order. */
    public long getOrderIndex() { return orderIndex; }
    public void setOrderIndex(long orderIndex) { this.orderIndex = orderIndex; }
    public String getSecSender() { return secSender; }
    public void setSecSender(String secSender) { this.secSender = secSender; }
    public boolean isRecalled() { return recalled; }
    public void setRecalled(boolean recalled) { this.recalled = recalled; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    /** 1 once the other side has read it, 0 before. */
    public int getReadStatus() { return readStatus; }
    public void setReadStatus(int readStatus) { this.readStatus = readStatus; }
    /** The message this one quotes, null when it quotes none. */
    public ReferencedMessageInfo getReferenceInfo() { return referenceInfo; }
    public void setReferenceInfo(ReferencedMessageInfo referenceInfo) { this.referenceInfo = referenceInfo; }
    /** Sent (2) or normal (5), as MessageStatus numbers the send states. */
    public boolean isSuccessOrNormal() { return msgStatus == 2 || msgStatus == 5; }
    public void addLocalExt(String key, String value) { localExt.put(key, value); }
}
