// Part of the backend stand-in (see BackendServer): the IM gateway's HTTP command endpoint. Each
// POST under /v1/im/ carries a protobuf Request; the gateway keeps a log of the commands per inbox
// and answers a protobuf Response for the same command and sequence id, with the log id it gave
// the command. A body that is no Request is answered 400. It keeps each conversation's members:
// removing participants (command 118) drops those that are members and answers the others as
// failed; a conversation it does not know answers a failed status (1). It keeps each
// conversation's messages (putMessage, as another user's client would send one) and each member's
// read index; the sync of the session's user (command 104) answers the user's conversations with
// the newest page of their messages (ImHistoryRoutes pages the older ones), with the user's settings of each (stick to top, mute: command 128 keeps them for
// a member of the conversation, status 1 otherwise). Creating a conversation (command 114) keeps it
// with its members and the time it was made at (a single chat of two users answers the one they
// have; a class group joins the class's groups of ClassesRoutes). A new message or a new
// conversation is pushed to the connected clients over the channel's frontier as a new message
// notice (NEW_MSG_NOTIFY), which the client acknowledges (CLIENT_ACK) and syncs on.
package ecp.backend;

import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.ConversationMessage;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessagesPerUserInitV2ResponseBody;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvolia.android.ecp.model.GroupExt;
import com.zalvolia.android.ecp.model.ImGroupConversationExt;

import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsResponseBody;
import com.bytedance.im.core.proto.CreateConversationV2RequestBody;
import com.bytedance.im.core.proto.CreateConversationV2ResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.ResponseBody;
import com.bytedance.im.core.proto.SetConversationSettingInfoRequestBody;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import app.animation.UiUtils;
import com.zalvolia.android.ecp.im.impl.richtext.RichTextCreator;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ImRoutes {
    private static final Map<Integer, List<Request>> inboxes = new ConcurrentHashMap<>();
    private static final AtomicLong nextLogId = new AtomicLong(1);
    static final Map<String, Set<Long>> participants = new ConcurrentHashMap<>();
    static final Map<String, List<MessageBody>> messages = new ConcurrentHashMap<>();
    private static final Map<String, ConversationInfoV2> conversations = new ConcurrentHashMap<>();
    static final Map<String, Map<Long, Long>> readIndexes = new ConcurrentHashMap<>();
    /** Each member's settings of a conversation (stick to top, mute), by conversation and user. */
    private static final Map<String, Map<Long, boolean[]>> settings = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1000);
    /** The text each message was put in with, by server message id (what a search looks in). */
    private static final Map<Long, String> texts = new ConcurrentHashMap<>();
    /** The channel service and method the IM client's receiver takes pushed packets on. */
    private static final int IM_SERVICE = 20302;
    private static final int IM_METHOD = 1;
    private static volatile FrontierServer frontier;

    private ImRoutes() {
    }

    static void install(BackendServer server) {
        frontier = server.frontier;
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
            } else if (command.cmd != null && command.cmd == IMCMD.SET_CONVERSATION_SETTING_INFO.getValue()
                    && command.body != null && command.body.set_conversation_setting_info_body != null) {
                JsonObject user = LoginRoutes.sessionUser(request);
                SetConversationSettingInfoRequestBody setting = command.body.set_conversation_setting_info_body;
                Set<Long> members = setting.conversation_id == null ? null : participants.get(setting.conversation_id);
                if (user == null || members == null || !members.contains(user.get("user_id").getAsLong())) {
                    response.status_code = 1;
                } else {
                    boolean[] kept = settings.computeIfAbsent(setting.conversation_id, id -> new ConcurrentHashMap<>())
                            .computeIfAbsent(user.get("user_id").getAsLong(), uid -> new boolean[2]);
                    if (setting.stick_top != null) {
                        kept[0] = setting.stick_top;
                    }
                    if (setting.mute != null) {
                        kept[1] = setting.mute;
                    }
                }
            } else if (command.cmd != null && command.cmd == IMCMD.LEAVE_CONVERSATION.getValue()
                    && command.body != null && command.body.leave_conversation_body != null) {
                response.status_code = leave(LoginRoutes.sessionUser(request), command.body.leave_conversation_body.conversation_id);
            } else if (command.cmd != null && command.cmd == IMCMD.DISSOLVE_CONVERSATION.getValue()
                    && command.body != null && command.body.dissolve_conversation_body != null) {
                response.status_code = dissolve(LoginRoutes.sessionUser(request), command.body.dissolve_conversation_body.conversation_id);
            } else if (command.cmd != null && command.cmd == IMCMD.CREATE_CONVERSATION_V2.getValue()
                    && command.body != null && command.body.create_conversation_v2_body != null) {
                ConversationInfoV2 made = create(LoginRoutes.sessionUser(request), command.body.create_conversation_v2_body);
                if (made == null) {
                    response.status_code = 1;
                } else {
                    response.body = new ResponseBody();
                    response.body.create_conversation_v2_body = new CreateConversationV2ResponseBody();
                    response.body.create_conversation_v2_body.conversation = made;
                }
            } else if (command.cmd != null && command.cmd == IMCMD.GET_MESSAGES_BY_USER_INIT_V2.getValue()) {
                JsonObject user = LoginRoutes.sessionUser(request);
                if (user == null) {
                    response.status_code = 1;
                } else {
                    response.body = sync(user.get("user_id").getAsLong());
                }
            }
            return new BackendServer.Response(200, "application/x-protobuf", Response.ADAPTER.encode(response.build()));
        });
    }

    /**
     * Puts a message of sender into the conversation, made with members (the sender among them)
     * and the given type and name when it is new; the sender has read it. Answers its server id.
     */
    public static long putMessage(String conversationId, int type, String name, List<Long> members, long sender, String text) {
        // a text message as the app's client sends one: type 10001, its rich text as JSON
        JsonObject content = new JsonObject();
        content.addProperty("text", UiUtils.INSTANCE.toJsonSafe(RichTextCreator.INSTANCE.createTextRich(
                text, Collections.emptyList(), Collections.emptyList())));
        long serverId = put(conversationId, type, name, members, sender, 10001, content.toString());
        texts.put(serverId, text);
        return serverId;
    }

    /**
     * Puts a message that a member's client sent into a known conversation, with its message type
     * and content as sent; answers its server id.
     */
    public static long putSentMessage(String conversationId, long sender, int messageType, String content) {
        return put(conversationId, 0, null, Collections.emptyList(), sender, messageType, content);
    }

    private static long put(String conversationId, int type, String name, List<Long> members, long sender,
            int messageType, String content) {
        ConversationInfoV2 conversation = conversations.computeIfAbsent(conversationId, id -> {
            ConversationInfoV2.Builder info = new ConversationInfoV2.Builder();
            info.conversation_id = id;
            info.conversation_short_id = nextId.incrementAndGet();
            info.conversation_type = type;
            info.conversation_core_info = new ConversationCoreInfo();
            info.conversation_core_info.name = name;
            info.conversation_core_info.owner = sender;
            participants.put(id, new java.util.LinkedHashSet<>(members));
            return info.build();
        });
        List<MessageBody> log = messages.computeIfAbsent(conversationId, id -> new ArrayList<>());
        long serverId;
        synchronized (log) {
            MessageBody.Builder message = new MessageBody.Builder();
            message.conversation_id = conversationId;
            message.conversation_type = conversation.conversation_type;
            message.conversation_short_id = conversation.conversation_short_id;
            message.server_message_id = nextId.incrementAndGet();
            message.index_in_conversation = (long) log.size() + 1;
            message.create_time = System.currentTimeMillis();
            message.message_type = messageType;
            message.sender = sender;
            message.content = content;
            log.add(message.build());
            readIndexes.computeIfAbsent(conversationId, id -> new ConcurrentHashMap<>()).put(sender, (long) log.size());
            serverId = message.server_message_id;
        }
        notifyNewMessage();
        return serverId;
    }

    /**
     * The messages of the user's conversations whose text holds keyword, as global search results
     * (search type 3: the match marked, the sender's name and where the message is in its ext).
     */
    public static List<JsonObject> searchMessages(JsonObject user, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        if (user == null || keyword.isEmpty()) {
            return found;
        }
        long uid = user.get("user_id").getAsLong();
        for (ConversationInfoV2 conversation : conversations.values()) {
            Set<Long> members = participants.get(conversation.conversation_id);
            List<MessageBody> log = messages.get(conversation.conversation_id);
            if (members == null || !members.contains(uid) || log == null) {
                continue;
            }
            synchronized (log) {
                for (MessageBody message : log) {
                    String text = texts.get(message.server_message_id);
                    int at = text == null ? -1 : text.indexOf(keyword);
                    if (at < 0) {
                        continue;
                    }
                    JsonObject sender = LoginRoutes.userById(message.sender);
                    JsonObject ext = new JsonObject();
                    ext.addProperty("conversation_id", conversation.conversation_id);
                    ext.addProperty("conversation_short_id", String.valueOf(conversation.conversation_short_id));
                    ext.addProperty("conversation_type", conversation.conversation_type);
                    ext.addProperty("index_in_conversation", String.valueOf(message.index_in_conversation));
                    JsonObject from = new JsonObject();
                    from.addProperty("name", sender == null ? "" : sender.get("username").getAsString());
                    ext.add("sender", from);
                    String name = conversation.conversation_core_info == null ? null : conversation.conversation_core_info.name;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(message.server_message_id));
                    item.addProperty("search_type", 3);
                    item.addProperty("title", name != null ? name : from.get("name").getAsString());
                    item.addProperty("content", text.substring(0, at) + "<em>" + keyword + "</em>" + text.substring(at + keyword.length()));
                    item.addProperty("icon_url", "");
                    item.addProperty("ext", ext.toString());
                    item.addProperty("update_time", message.create_time / 1000);
                    found.add(item);
                }
            }
        }
        return found;
    }

    /** Pushes a new message notice (NEW_MSG_NOTIFY) over the channel to every connected client. */
    private static void notifyNewMessage() {
        if (frontier == null) {
            return;
        }
        Response.Builder notice = new Response.Builder();
        notice.cmd = IMCMD.NEW_MSG_NOTIFY.getValue();
        notice.sequence_id = 0L;
        notice.inbox_type = 0;
        notice.status_code = 0;
        notice.log_id = "push#" + nextLogId.getAndIncrement();
        notice.start_time_stamp = System.currentTimeMillis();
        notice.body = new ResponseBody();
        WsChannelMsg frame = new WsChannelMsg();
        frame.service = IM_SERVICE;
        frame.method = IM_METHOD;
        frame.payload = Response.ADAPTER.encode(notice.build());
        try {
            frontier.push(frame.encode());
        } catch (IOException e) {
            // the clients that went away are dropped by the frontier
        }
    }

    /** The conversations that uid is a member of, each with its newest messages and uid's read index. */
    private static ResponseBody sync(long uid) {
        MessagesPerUserInitV2ResponseBody answer = new MessagesPerUserInitV2ResponseBody();
        for (ConversationInfoV2 conversation : conversations.values()) {
            Set<Long> members = participants.get(conversation.conversation_id);
            if (members == null || !members.contains(uid)) {
                continue;
            }
            ConversationInfoV2.Builder info = conversation.newBuilder();
            info.participants = new ArrayList<>(members);
            info.read_index = readIndexes.get(conversation.conversation_id).getOrDefault(uid, 0L);
            boolean[] kept = settings.getOrDefault(conversation.conversation_id, Map.of()).get(uid);
            if (kept != null) {
                info.stick_top = kept[0];
                info.mute = kept[1];
            }
            // the newest page of its messages (the older ones are pulled as the user scrolls back)
            answer.conversations.add(new ConversationMessage(info.build(),
                    ImMessageRoutes.withProperties(ImHistoryRoutes.olderPage(messages.get(conversation.conversation_id), 0).messages)));
        }
        ResponseBody body = new ResponseBody();
        body.extensions.put(MessagesPerUserInitV2ResponseBody.ResponseBody_EXTENSION_TAG, answer);
        return body;
    }

    /**
     * The session's user creates a conversation with the given members (the user among them): a
     * single chat of two users answers the one they already have, if any; a group whose ext names a
     * class (a class group) joins that class's groups, whose short id it takes. A new one is pushed
     * to the clients as a new message is. Null for no user, or a single chat that is not of two users.
     */
    static synchronized ConversationInfoV2 create(JsonObject user, CreateConversationV2RequestBody body) {
        if (user == null) {
            return null;
        }
        long owner = user.get("user_id").getAsLong();
        Set<Long> members = new LinkedHashSet<>(body.participants);
        members.add(owner);
        int type = body.conversation_type == null ? 0 : body.conversation_type;
        if (type == 1) {
            if (members.size() != 2) {
                return null;
            }
            for (ConversationInfoV2 known : conversations.values()) {
                if (Integer.valueOf(1).equals(known.conversation_type) && members.equals(participants.get(known.conversation_id))) {
                    return withMembers(known);
                }
            }
        }
        ConversationInfoV2.Builder info = new ConversationInfoV2.Builder();
        // a single chat's id names its two members, the lower user id first (0:1:<lower>:<higher>)
        info.conversation_id = type == 1 ? "0:1:" + Collections.min(members) + ":" + Collections.max(members)
                : "group-" + nextId.incrementAndGet();
        info.conversation_type = type;
        info.conversation_core_info = new ConversationCoreInfo();
        info.conversation_core_info.name = body.name;
        info.conversation_core_info.owner = owner;
        info.conversation_core_info.ext = new java.util.HashMap<>(body.biz_ext);
        info.conversation_core_info.create_time = System.currentTimeMillis();
        ImGroupConversationExt ext = new Gson().fromJson(body.biz_ext.get("a:im_conversation_ext"), ImGroupConversationExt.class);
        GroupExt group = ext == null ? null : ext.groupExt;
        if (type == 2 && group != null && group.property != null && group.property.banjiID != null) {
            info.conversation_short_id = ClassesRoutes.putClassGroup(Long.parseLong(group.property.banjiID),
                    info.conversation_id, body.name, owner, group.groupType);
        } else {
            info.conversation_short_id = nextId.incrementAndGet();
        }
        ConversationInfoV2 made = info.build();
        participants.put(made.conversation_id, members);
        messages.put(made.conversation_id, new ArrayList<>());
        readIndexes.put(made.conversation_id, new ConcurrentHashMap<>());
        conversations.put(made.conversation_id, made);
        notifyNewMessage();
        return withMembers(made);
    }

    /** The group conversations (type 2) that uid is a member of, by short id, each with its members. */
    static List<ConversationInfoV2> groupsOf(long uid) {
        List<ConversationInfoV2> groups = new ArrayList<>();
        for (ConversationInfoV2 conversation : conversations.values()) {
            Set<Long> members = participants.get(conversation.conversation_id);
            if (Integer.valueOf(2).equals(conversation.conversation_type) && members != null && members.contains(uid)) {
                groups.add(withMembers(conversation));
            }
        }
        groups.sort(java.util.Comparator.comparing(group -> group.conversation_short_id));
        return groups;
    }

    /** The conversation of that short id, or null. */
    static ConversationInfoV2 byShortId(long shortId) {
        for (ConversationInfoV2 conversation : conversations.values()) {
            if (Long.valueOf(shortId).equals(conversation.conversation_short_id)) return conversation;
        }
        return null;
    }

    private static ConversationInfoV2 withMembers(ConversationInfoV2 conversation) {
        ConversationInfoV2.Builder info = conversation.newBuilder();
        info.participants = new ArrayList<>(participants.get(conversation.conversation_id));
        return info.build();
    }

    /** The session's user leaves the conversation: status 1 for a user who is not a member. */
    private static int leave(JsonObject user, String conversationId) {
        Set<Long> members = conversationId == null ? null : participants.get(conversationId);
        if (user == null || members == null) {
            return 1;
        }
        synchronized (members) {
            return members.remove(user.get("user_id").getAsLong()) ? 0 : 1;
        }
    }

    /**
     * The owner dissolves the conversation, which no sync answers after (nor its class's groups);
     * status 1 for anyone else.
     */
    private static int dissolve(JsonObject user, String conversationId) {
        ConversationInfoV2 conversation = conversationId == null ? null : conversations.get(conversationId);
        if (user == null || conversation == null || conversation.conversation_core_info == null
                || !Long.valueOf(user.get("user_id").getAsLong()).equals(conversation.conversation_core_info.owner)) {
            return 1;
        }
        conversations.remove(conversationId);
        participants.remove(conversationId);
        ClassesRoutes.removeClassGroup(conversationId);
        return 0;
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
