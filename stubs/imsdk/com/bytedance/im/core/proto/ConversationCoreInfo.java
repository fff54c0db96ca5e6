// Stand-in for the IM SDK's proto ConversationCoreInfo: a conversation's core info as the server
// answers it.
package com.bytedance.im.core.proto;

import java.util.Map;

public final class ConversationCoreInfo {
    public String conversation_id;
    public Long info_version;
    public String name;
    public String desc;
    public String icon;
    public String notice;
    public Long owner;
    public String sec_owner;
    public Map<String, String> ext;
    /** When the server made the conversation, in milliseconds. */
    public Long create_time;
}
