// Part of the backend stand-in (see BackendServer): the IM gateway's read mark
// (MARK_CONVERSATION_READ, POST /v1/im/cmd/111, this stand-in's number). The session's user, a
// member of the conversation, has read it up to the request's read index: the user's read index
// there moves forward to it (never back), so the next sync counts no message up to it as unread.
// It answers a Response with the command's sequence id; a user without a session, or not a member
// of the conversation, gets a failed status (1).
package ecp.backend;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MarkConversationReadRequestBody;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ImReadRoutes {
    private ImReadRoutes() {
    }

    static void install(BackendServer server) {
        ImMessageRoutes.route(server, IMCMD.MARK_CONVERSATION_READ, (command, uid) -> {
            MarkConversationReadRequestBody read = command.body == null ? null : command.body.mark_conversation_read_body;
            if (read == null || read.conversation_id == null || read.read_message_index == null) {
                return false;
            }
            Set<Long> members = ImRoutes.participants.get(read.conversation_id);
            if (members == null || !members.contains(uid)) {
                return false;
            }
            ImRoutes.readIndexes.computeIfAbsent(read.conversation_id, id -> new ConcurrentHashMap<>())
                    .merge(uid, read.read_message_index, Math::max);
            return true;
        });
    }
}
