// Part of the backend stand-in (see BackendServer): the IM gateway's send command (SEND_MESSAGE,
// POST /v1/im/cmd/100, this stand-in's number). The session's user sends a message to a
// conversation it is a member of; the gateway keeps it with the conversation's messages
// (ImRoutes.putSentMessage: its content and type as sent), so the next sync of each member brings it. It answers a Response with
// the command's sequence id; a sender without a session, or not a member of the conversation,
// gets a failed status (1).
package ecp.backend;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Set;

public final class ImMessageRoutes {
    private ImMessageRoutes() {
    }

    static void install(BackendServer server) {
        server.route("POST", "/v1/im/cmd/" + IMCMD.SEND_MESSAGE.getValue(), request -> {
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
            SendMessageRequestBody body = command.body == null ? null : command.body.send_message_body;
            if (user != null && body != null && body.conversation_id != null) {
                long sender = user.get("user_id").getAsLong();
                Set<Long> members = ImRoutes.participants.get(body.conversation_id);
                if (members != null && members.contains(sender)) {
                    int messageType = body.message_type == null ? 0 : body.message_type;
                    ImRoutes.putSentMessage(body.conversation_id, sender, messageType, body.content);
                    response.status_code = 0;
                }
            }
            return new BackendServer.Response(200, "application/x-protobuf", Response.ADAPTER.encode(response.build()));
        });
    }
}
