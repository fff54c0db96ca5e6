// Part of the backend stand-in (see BackendServer): the IM gateway's HTTP command endpoint. Each
// POST under /v1/im/ carries a protobuf Request; the gateway keeps a log of the commands per inbox
// and answers a protobuf Response for the same command and sequence id, with the log id it gave
// the command. A body that is no Request is answered 400. It keeps each conversation's members:
// removing participants (command 118) drops those that are members and answers the others as
// failed; a conversation it does not know answers a failed status (1).
package ecp.backend;

import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class ImRoutes {
    private static final Map<Integer, List<Request>> inboxes = new ConcurrentHashMap<>();
    private static final AtomicLong nextLogId = new AtomicLong(1);
    static final Map<String, Set<Long>> participants = new ConcurrentHashMap<>();

    private ImRoutes() {
    }

    static void install(BackendServer server) {
        server.route("POST", "/v1/im/*", request -> {
            Request command;
            try {
                command = Request.ADAPTER.decode(request.body);
            } catch (IOException e) {
                return BackendServer.Response.error(400, "no IM request: " + e);
            }
            int inbox = command.inbox_type == null ? 0 : command.inbox_type;
            List<Request> log = inboxes.computeIfAbsent(inbox, key -> new ArrayList<>());
            synchronized (log) {
                log.add(command);
            }
            Response.Builder response = new Response.Builder();
            response.cmd = command.cmd;
            response.sequence_id = command.sequence_id;
            response.inbox_type = inbox;
            response.status_code = 0;
            response.log_id = request.path + "#" + nextLogId.getAndIncrement();
            if (command.cmd != null && command.cmd == IMCMD.REMOVE_CONVERSATION_PARTICIPANTS.getValue() && command.body != null) {
                response.body = removeParticipants(command.body.conversation_remove_participants_body);
            }
            return new BackendServer.Response(200, "application/x-protobuf", Response.ADAPTER.encode(response.build()));
        });
    }

    private static ResponseBody removeParticipants(ConversationRemoveParticipantsRequestBody remove) {
        ConversationRemoveParticipantsResponseBody answer = new ConversationRemoveParticipantsResponseBody();
        Set<Long> members = remove == null ? null : participants.get(remove.conversation_id);
        if (members == null) {
            answer.status = 1;
        } else {
            synchronized (members) {
                for (Long uid : remove.participants) {
                    if (!members.remove(uid)) {
                        answer.failed_participants.add(uid);
                    }
                }
            }
            answer.status = ConversationOperationStatus.OP_SUCCEED.getValue();
        }
        ResponseBody body = new ResponseBody();
        body.conversation_remove_participants_body = answer;
        return body;
    }
}
