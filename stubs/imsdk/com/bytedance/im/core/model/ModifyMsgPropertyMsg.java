// Stand-in for the IM SDK's model ModifyMsgPropertyMsg: a request to change properties (such as
// reactions) of one message of a conversation, with the changes it carries.
package com.bytedance.im.core.model;

import com.bytedance.im.core.proto.ModifyPropertyContent;

import java.util.ArrayList;
import java.util.List;

public class ModifyMsgPropertyMsg {
    private String conversationId;
    private int conversationType;
    private long conversationShortId;
    private String ticket;
    private int inboxType;
    private long serverMessageId;
    private String clientMessageId;
    private final List<ModifyPropertyContent> propertyContents = new ArrayList<>();

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public long getConversationShortId() { return conversationShortId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public String getTicket() { return ticket; }
    public void setTicket(String ticket) { this.ticket = ticket; }
    public int getInboxType() { return inboxType; }
    public void setInboxType(int inboxType) { this.inboxType = inboxType; }
    public long getServerMessageId() { return serverMessageId; }
    public void setServerMessageId(long serverMessageId) { this.serverMessageId = serverMessageId; }
    public String getClientMessageId() { return clientMessageId; }
    public void setClientMessageId(String clientMessageId) { this.clientMessageId = clientMessageId; }

    public void addPropertyContent(ModifyPropertyContent content) {
        propertyContents.add(content);
    }

    public List<ModifyPropertyContent> getPropertyContents() { return propertyContents; }

    @Override
    public String toString() {
        return "ModifyMsgPropertyMsg(" + conversationId + ", " + clientMessageId + ", " + propertyContents.size() + " changes)";
    }
}
