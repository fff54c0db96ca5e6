// Part of the backend stand-in (see BackendServer): the IM gateway's read mark
// (MARK_CONVERSATION_READ, POST /v1/im/cmd/111, this stand-in's number). The session's user, a
// member of the conversation, has read it up to the request's read index: the user's read index
// there moves forward to it (never back), so the next sync counts no message up to it as unread.
// It answers a Response with the command's sequence id; a user without a session, or not a member
// of the conversation, gets a failed status (1).
package ecp.backend;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MarkConversationReadRequestBody;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ImReadRoutes {
    private ImReadRoutes() {
    }

    static void install(BackendServer server) {
        server.route("POST", "/v1/im/cmd/" + IMCMD.MARK_CONVERSATION_READ.getValue(), request -> {
            Request command;
            try {
                command = Request.ADAPTER.decode(request.body);
            } catch (IOException e) {
                return BackendServer.Response.error(400, "no IM request: " + e);
            }
            Response.Builder response = new Response.Builder();
            response.cmd = command.cmd;
            response.sequence_id = command.sequence_id;
            response.inbox_type = command.inbox_type;
            response.status_code = 1;
            JsonObject user = LoginRoutes.sessionUser(request);
            MarkConversationReadRequestBody read = command.body == null ? null : command.body.mark_conversation_read_body;
            if (user != null && read != null && read.conversation_id != null && read.read_message_index != null) {
                long uid = user.get("user_id").getAsLong();
                Set<Long> members = ImRoutes.participants.get(read.conversation_id);
                if (members != null && members.contains(uid)) {
                    ImRoutes.readIndexes.computeIfAbsent(read.conversation_id, id -> new ConcurrentHashMap<>())
                            .merge(uid, read.read_message_index, Math::max);
                    response.status_code = 0;
                }
            }
            return new BackendServer.Response(200, "application/x-protobuf", Response.ADAPTER.encode(response.build()));
        });
    }

    /** The user's read index in the conversation (0 before the user reads it). */
    public static long readIndex(String conversationId, long uid) {
        return ImRoutes.readIndexes.getOrDefault(conversationId, java.util.Map.of()).getOrDefault(uid, 0L);
    }
}
