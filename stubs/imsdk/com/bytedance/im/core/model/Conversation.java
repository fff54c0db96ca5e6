// Stand-in for the IM SDK's conversation model (com.bytedance.im.core.model.Conversation), which
// no registry serves: a plain holder of the members the app reads and sets.
package com.bytedance.im.core.model;

import app.platform.im.sdk.client.ConversationType;

import java.util.HashMap;
import java.util.List;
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
    private boolean local;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public long getConversationShortId() { return conversationShortId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public int getInboxType() { return inboxType; }
    /** A conversation made on this device that the server does not have yet. */
    public boolean isLocal() { return local; }
    public void setLocal(boolean local) { this.local = local; }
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

    // The signed-in user's own membership (role 1 master, 2 manager, 0 member).
    private Member selfMember = new Member();
    public Member getMember() { return selfMember; }
    public void setSelfMember(Member selfMember) { this.selfMember = selfMember; }
    public boolean isDissolved() { return dissolved; }
    public void setDissolved(boolean dissolved) { this.dissolved = dissolved; }
    /** When the draft was last edited, 0 without a draft. */
    public long getDraftTime() { return draftTime; }
    public void setDraftTime(long draftTime) { this.draftTime = draftTime; }

    private ConversationSettingInfo settingInfo;
    private long unreadCount;
    private long readIndex;
    private long lastMessageOrderIndex;
    private String draftContent;
    private String ticket;
    private List<Long> memberIds;
    private boolean waitingInfo;

    public ConversationSettingInfo getSettingInfo() { return settingInfo; }
    public void setSettingInfo(ConversationSettingInfo settingInfo) { this.settingInfo = settingInfo; }
    public boolean isSingleChat() { return conversationType == ConversationType.SINGLE_CHAT; }
    public boolean isGroupChat() { return conversationType == ConversationType.GROUP_CHAT; }
    /** Stuck to the top of the list, as the conversation's settings say. */
    public boolean isStickTop() { return settingInfo != null && settingInfo.getStickTop() == 1; }
    /** Muted (no reminder), as the conversation's settings say. */
    public boolean isMute() { return settingInfo != null && settingInfo.getMute() == 1; }
    public long getUnreadCount() { return unreadCount; }
    public void setUnreadCount(long unreadCount) { this.unreadCount = unreadCount; }
    /** The index of the last message the signed-in user has read. */
    public long getReadIndex() { return readIndex; }
    public void setReadIndex(long readIndex) { this.readIndex = readIndex; }
    public long getLastMessageOrderIndex() { return lastMessageOrderIndex; }
    public void setLastMessageOrderIndex(long lastMessageOrderIndex) { this.lastMessageOrderIndex = lastMessageOrderIndex; }
    public String getDraftContent() { return draftContent; }
    public void setDraftContent(String draftContent) { this.draftContent = draftContent; }
    public String getTicket() { return ticket; }
    public void setTicket(String ticket) { this.ticket = ticket; }
    public List<Long> getMemberIds() { return memberIds; }
    public void setMemberIds(List<Long> memberIds) { this.memberIds = memberIds; }
    /** Whether the conversation's info is still to come from the server. */
    public boolean isWaitingInfo() { return waitingInfo; }
    public void setWaitingInfo(boolean waitingInfo) { this.waitingInfo = waitingInfo; }

    // badge counts (none here unless set), the v2 indexes and the unread mentions of the user
    private long badgeCount;
    private long readBadgeCount;
    private long readIndexV2;
    private long maxIndexV2;
    private List<Message> unreadSelfMentionedMessages;
    public long getBadgeCount() { return badgeCount; }
    public long getReadBadgeCount() { return readBadgeCount; }
    public void setReadBadgeCount(long readBadgeCount) { this.readBadgeCount = readBadgeCount; }
    public long getReadIndexV2() { return readIndexV2; }
    public void setReadIndexV2(long readIndexV2) { this.readIndexV2 = readIndexV2; }
    public long getMaxIndexV2() { return maxIndexV2; }
    public void setUnreadSelfMentionedMessages(List<Message> messages) { this.unreadSelfMentionedMessages = messages; }
}
