// Stand-in for the IM SDK's proto MessagesCheckInfo: what the server holds of one message of a
// conversation, for the device to check its own against (the message's server id and when it was
// made), as an answer carries it.
package com.bytedance.im.core.proto;

public final class MessagesCheckInfo {
    public final Long server_message_id;
    public final Long create_time;

    public MessagesCheckInfo(Long server_message_id, Long create_time) {
        this.server_message_id = server_message_id;
        this.create_time = create_time;
    }
}
