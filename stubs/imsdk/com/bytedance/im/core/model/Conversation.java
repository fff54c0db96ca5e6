// Stand-in for the IM SDK's conversation model (com.bytedance.im.core.model.Conversation), which
// no registry serves: a plain holder of the members the app reads and sets.
package com.bytedance.im.core.model;

import java.util.HashMap;
import java.util.Map;

public class Conversation {
    private String conversationId = "";
    private int conversationType;
    private long conversationShortId;
    private int inboxType;
    private int memberCount;
    private ConversationCoreInfo coreInfo;
    private final Map<String, String> localExt = new HashMap<>();
    private Message lastMessage;
    private long lastMessageIndex;
    private long updatedTime;
    private boolean stranger;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public long getConversationShortId() { return conversationShortId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public int getInboxType() { return inboxType; }
    public void setInboxType(int inboxType) { this.inboxType = inboxType; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }
    public ConversationCoreInfo getCoreInfo() { return coreInfo; }
    public void setCoreInfo(ConversationCoreInfo coreInfo) { this.coreInfo = coreInfo; }
    public Map<String, String> getLocalExt() { return localExt; }
    public Message getLastMessage() { return lastMessage; }
    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }
    public long getLastMessageIndex() { return lastMessageIndex; }
    public void setLastMessageIndex(long lastMessageIndex) { this.lastMessageIndex = lastMessageIndex; }
    public long getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
    public boolean isStranger() { return stranger; }
    public void setStranger(boolean stranger) { this.stranger = stranger; }

    private boolean member = true;
    private boolean dissolved;
    private long draftTime;

    /** Whether the signed-in user still belongs to the conversation. */
    public boolean isMember() { return member; }
    public void setMember(boolean member) { this.member = member; }
    public boolean isDissolved() { return dissolved; }
    public void setDissolved(boolean dissolved) { this.dissolved = dissolved; }
    /** When the draft was last edited, 0 without a draft. */
    public long getDraftTime() { return draftTime; }
    public void setDraftTime(long draftTime) { this.draftTime = draftTime; }
}
