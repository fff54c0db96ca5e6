// Stand-in for the IM SDK's proto UpsertConversationCoreExtInfoResponseBody: the operation's
// status and the conversation's core info as it now is.
package com.bytedance.im.core.proto;

public final class UpsertConversationCoreExtInfoResponseBody {
    public Integer status;
    public ConversationCoreInfo core_info;
}
