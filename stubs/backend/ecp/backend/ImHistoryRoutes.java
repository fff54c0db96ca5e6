// Part of the backend stand-in (see BackendServer): the IM gateway's history pull
// (GET_MESSAGES_BY_CONVERSATION, POST /v1/im/cmd/107, this stand-in's number). For the session's
// user, a member of the conversation, it answers the page of the conversation's messages just
// older than the request's anchor index (the newest page for no anchor), oldest first, at most
// PAGE of them, and whether older ones remain. A user without a session or not a member, or a
// direction other than OLDER, gets a failed status (1).
package ecp.backend;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;
import com.bytedance.im.core.proto.MessagesInConversationResponseBody;
import com.bytedance.im.core.proto.ResponseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ImHistoryRoutes {
    /** The most messages a page holds (the user's sync brings one page of each conversation). */
    static final int PAGE = 20;

    private ImHistoryRoutes() {
    }

    static void install(BackendServer server) {
        ImMessageRoutes.route(server, IMCMD.GET_MESSAGES_BY_CONVERSATION, (command, uid, response) -> {
            MessagesInConversationRequestBody ask = command.body == null ? null : command.body.messages_in_conversation_body;
            Set<Long> members = ask == null || ask.conversation_id == null ? null : ImRoutes.participants.get(ask.conversation_id);
            List<MessageBody> log = members == null ? null : ImRoutes.messages.get(ask.conversation_id);
            if (log == null || !members.contains(uid) || ask.direction != MessageDirection.OLDER) {
                return false;
            }
            response.body = new ResponseBody();
            response.body.messages_in_conversation_body = olderPage(log, ask.anchor_index == null ? 0 : ask.anchor_index);
            return true;
        });
    }

    /** The newest PAGE messages of the log (oldest first) with an index below anchor, if it is above 0. */
    static MessagesInConversationResponseBody olderPage(List<MessageBody> log, long anchor) {
        MessagesInConversationResponseBody page = new MessagesInConversationResponseBody();
        List<MessageBody> older = new ArrayList<>();
        synchronized (log) {
            for (MessageBody message : log) {
                if (anchor <= 0 || message.index_in_conversation < anchor) {
                    older.add(message);
                }
            }
        }
        int from = Math.max(0, older.size() - PAGE);
        page.messages = new ArrayList<>(older.subList(from, older.size()));
        page.has_more = from > 0;
        return page;
    }
}
