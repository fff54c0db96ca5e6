// Part of the backend stand-in (see BackendServer): the IM gateway's send command (SEND_MESSAGE,
// POST /v1/im/cmd/100, this stand-in's number). The session's user sends a message to a
// conversation it is a member of; the gateway keeps it with the conversation's messages
// (ImRoutes.putSentMessage: its content and type as sent), so the next sync of each member brings it. It answers a Response with
// the command's sequence id; a sender without a session, or not a member of the conversation,
// gets a failed status (1).
// Also the property command (SET_MESSAGE_PROPERTY): a member adds or removes items of a message's
// properties (reactions among them), one item per idempotent id; the gateway keeps them by the
// message's server id and each member's next sync carries them with the message (withProperties).
// And the mark command (MARK_MESSAGE): a member marks a message (a pin or a collection, told apart
// by tag) or takes the mark off; the gateway keeps each message's marked tags by its server id.
package ecp.backend;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MarkMessageRequestBody;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.ModifyMessagePropertyRequestBody;
import com.bytedance.im.core.proto.ModifyPropertyContent;
import com.bytedance.im.core.proto.OPERATION_TYPE;
import com.bytedance.im.core.proto.PropertyItem;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SendMessageRequestBody;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ImMessageRoutes {
    /** Each message's property items by server message id, in the order they were added, by idempotent id. */
    static final Map<Long, Map<String, PropertyItem>> properties = new ConcurrentHashMap<>();
    /** Each message's marks by server message id: the tags marked on it. */
    static final Map<Long, Set<Long>> marks = new ConcurrentHashMap<>();

    private ImMessageRoutes() {
    }

    static void install(BackendServer server) {
        route(server, IMCMD.SEND_MESSAGE, (command, sender) -> {
            SendMessageRequestBody body = command.body == null ? null : command.body.send_message_body;
            if (body == null || body.conversation_id == null) {
                return false;
            }
            Set<Long> members = ImRoutes.participants.get(body.conversation_id);
            if (members == null || !members.contains(sender)) {
                return false;
            }
            int messageType = body.message_type == null ? 0 : body.message_type;
            ImRoutes.putSentMessage(body.conversation_id, sender, messageType, body.content);
            return true;
        });
        route(server, IMCMD.SET_MESSAGE_PROPERTY, (command, sender) -> {
            ModifyMessagePropertyRequestBody body = command.body == null ? null : command.body.modify_message_property_body;
            if (body == null || body.conversation_id == null || body.server_message_id == null || body.server_message_id == 0) {
                return false;
            }
            Set<Long> members = ImRoutes.participants.get(body.conversation_id);
            if (members == null || !members.contains(sender)) {
                return false;
            }
            for (ModifyPropertyContent content : body.modify_property_content) {
                modifyProperty(body.server_message_id, sender, content);
            }
            return true;
        });
        route(server, IMCMD.MARK_MESSAGE, (command, sender) -> {
            MarkMessageRequestBody body = command.body == null ? null : command.body.mark_message_body;
            if (body == null || body.conversation_id == null || body.server_message_id == null || body.server_message_id == 0) {
                return false;
            }
            Set<Long> members = ImRoutes.participants.get(body.conversation_id);
            if (members == null || !members.contains(sender)) {
                return false;
            }
            Set<Long> tags = marks.computeIfAbsent(body.server_message_id, id -> ConcurrentHashMap.newKeySet());
            long tag = body.tag == null ? 0 : body.tag;
            if (Boolean.TRUE.equals(body.mark)) {
                tags.add(tag);
            } else {
                tags.remove(tag);
            }
            return true;
        });
    }

    /**
     * One change of a message's properties by a member (as another user's client would send it):
     * an item is added or replaced, or taken off, by its idempotent id.
     */
    public static void modifyProperty(long serverMessageId, long uid, ModifyPropertyContent content) {
        Map<String, PropertyItem> items = properties.computeIfAbsent(serverMessageId, id -> new LinkedHashMap<>());
        synchronized (items) {
            if (content.operation == OPERATION_TYPE.ADD_PROPERTY_ITEM) {
                items.put(content.idempotent_id, new PropertyItem(content.key, content.idempotent_id, content.value, uid, System.currentTimeMillis()));
            } else {
                items.remove(content.idempotent_id);
            }
        }
    }

    /** The property items the gateway keeps for a message, in the order they were added. */
    public static List<PropertyItem> propertiesOf(long serverMessageId) {
        Map<String, PropertyItem> items = properties.get(serverMessageId);
        if (items == null) {
            return new ArrayList<>();
        }
        synchronized (items) {
            return new ArrayList<>(items.values());
        }
    }

    /** The tags the gateway keeps marked on a message. */
    public static Set<Long> marksOf(long serverMessageId) {
        return new HashSet<>(marks.getOrDefault(serverMessageId, Set.of()));
    }

    /** The messages as the gateway keeps them, each with the property items set on it. */
    static List<MessageBody> withProperties(List<MessageBody> log) {
        List<MessageBody> result = new ArrayList<>(log.size());
        for (MessageBody message : log) {
            Map<String, PropertyItem> items = properties.get(message.server_message_id);
            if (items == null) {
                result.add(message);
                continue;
            }
            MessageBody.Builder builder = message.newBuilder();
            synchronized (items) {
                builder.properties = new ArrayList<>(items.values());
            }
            result.add(builder.build());
        }
        return result;
    }

    /** What the session's user asks by an IM command; true once the gateway has done it. */
    interface UserCommand {
        boolean run(Request command, long uid);
    }

    /** The same, given the response to put its answer's body in. */
    interface UserAnswer {
        boolean run(Request command, long uid, Response.Builder response);
    }

    /**
     * Routes an IM command (POST /v1/im/cmd/N): it answers a Response with the command's sequence
     * id, status 0 once the session's user's command is done, else 1 (no session, or not done).
     */
    static void route(BackendServer server, IMCMD cmd, UserCommand handler) {
        route(server, cmd, (command, uid, response) -> handler.run(command, uid));
    }

    static void route(BackendServer server, IMCMD cmd, UserAnswer handler) {
        server.route("POST", "/v1/im/cmd/" + cmd.getValue(), request -> {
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
            JsonObject user = LoginRoutes.sessionUser(request);
            response.status_code = user != null && handler.run(command, user.get("user_id").getAsLong(), response) ? 0 : 1;
            return new BackendServer.Response(200, "application/x-protobuf", Response.ADAPTER.encode(response.build()));
        });
    }
}
