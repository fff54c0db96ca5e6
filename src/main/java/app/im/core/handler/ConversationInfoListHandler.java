/*
 * Fetches full conversation info for conversations first seen through message bodies, in two
 * phases. cacheAndFetch records the ids as pending for the inbox, converts each message body into
 * a provisional Conversation kept in the conversations field, and sends one batched info-list
 * request whose args carry the same message-body map. handleResponse reads that map back from
 * args[0], converts each returned info on a background task, and in the callback pushes the
 * conversations and their first page of participants to ConversationListModel. Both outcomes set
 * the inbox fetch state and, when cacheEnabled, add the map's ids to ConversationCache.
 */
package app.im.core.handler;

import android.util.Pair;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.GetConversationInfoListV2RequestBody;
import com.bytedance.im.core.proto.GetConversationInfoListV2ResponseBody;
import com.bytedance.im.core.proto.GetConversationInfoV2RequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.ResponseBody;

import app.im.readindex.ConversationListModel;
import app.im.core.ConversationCache;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import app.im.task.BackgroundTask;
import app.im.task.ExecutorPool;
import app.im.task.TaskCallback;
import app.im.task.TaskExecutor;
import app.im.core.internal.CoreInfoFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConversationInfoListHandler extends BaseRequest {

    /**
     * When true, cacheAndFetch records the requested ids in ConversationCache.pendingIds, and
     * handleResponse adds them to the cache once a reply arrives, whether it succeeded or not.
     */
    public boolean cacheEnabled;

    /**
     * Provisional conversations built from message bodies by cacheAndFetch; each call replaces the
     * list. handleResponse reads them only on failure with error code -1000.
     */
    public List<Conversation> conversations;

    public ConversationInfoListHandler(boolean cacheEnabled) {
        super(IMCMD.GET_CONVERSATION_INFO_LIST_V2.getValue());
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo info) {
        // An empty conversation_info_list still passes here; the background task then returns null
        // and nothing is notified.
        ResponseBody body = info.response.body;
        if (body != null) {
            GetConversationInfoListV2ResponseBody listBody = body.get_conversation_info_list_v2_body;
            if (listBody != null && listBody.conversation_info_list != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleResponse(final ConversationMonitorInfo info, Runnable finish) {
        final int inboxType = info.request.inbox_type;
        // args[0] is the message-body map that cacheAndFetch passed to send, keyed by conversation
        // id. It is used to match returned infos and to feed the cache at the end.
        final Map<String, MessageBody> messageBodies = (Map<String, MessageBody>) info.args[0];
        final boolean success = info.isOk() && isSuccess(info);
        if (success) {
            // Filled on the background thread and read in the callback. It holds ids whose first
            // participant page reported has_more; those conversations are refreshed instead of
            // given the partial member list.
            final Set<String> moreParticipantIds = new HashSet<>();
            TaskExecutor.submit(new BackgroundTask() {
                        @Override
                        public Object call() {
                            List<ConversationInfoV2> infoList = info.response.body.get_conversation_info_list_v2_body.conversation_info_list;
                            if (infoList != null && !infoList.isEmpty()) {
                                List<Pair<Pair<Conversation, ?>, List<Member>>> result = new ArrayList<>();
                                for (ConversationInfoV2 conversationInfo : infoList) {
                                    // Infos without a matching message body are dropped, because
                                    // the body supplies the create_time used for conversion.
                                    // Example: three infos returned for a map holding two of their
                                    // ids give at most two results.
                                    MessageBody messageBody = messageBodies.get(conversationInfo.conversation_id);
                                    if (messageBody == null) {
                                        continue;
                                    }
                                    Pair<Conversation, ?> conversation = ConversationConverter.convertConversationInfo(inboxType, messageBody.create_time, conversationInfo);
                                    // A null conversion, or a pair with no Conversation, is
                                    // skipped, so it gets neither a participants update nor a
                                    // notification.
                                    if (conversation != null && conversation.first != null) {
                                        List<Member> members = null;
                                        if (conversationInfo.first_page_participants != null) {
                                            members = CoreInfoFactory.buildParticipants(conversation.first.getConversationId(), conversationInfo.first_page_participants.participants);
                                        }
                                        result.add(new Pair<Pair<Conversation, ?>, List<Member>>(conversation, members));
                                        // Without a participant page the pair is kept with null
                                        // members, and the conversation is never queued for
                                        // refresh.
                                        if (conversationInfo.first_page_participants == null) {
                                            continue;
                                        }
                                        Boolean hasMore = conversationInfo.first_page_participants.has_more;
                                        // A missing has_more counts as false, so only an explicit
                                        // true sends the conversation to a full refresh.
                                        if (hasMore == null || !hasMore) {
                                            continue;
                                        }
                                        moreParticipantIds.add(conversationInfo.conversation_id);
                                    }
                                }

                                return result;
                            }
                            return null;
                        }
                    },
                    new TaskCallback() {
                        @Override
                        public void onCallback(Object object) {
                            List<Pair<Pair<Conversation, ?>, List<Member>>> result = (List<Pair<Pair<Conversation, ?>, List<Member>>>) object;
                            if (result != null && !result.isEmpty()) {
                                List<Conversation> conversations = new ArrayList<>();
                                for (Pair<Pair<Conversation, ?>, List<Member>> pair : result) {
                                    conversations.add(pair.first.first);
                                    // Example: results A and B where only A had has_more=true. A
                                    // starts a ConversationRefreshTask, B gets its first-page
                                    // members set directly, and both are notified together below.
                                    if (moreParticipantIds.contains(pair.first.first.getConversationId())) {
                                        new ConversationRefreshTask().refresh(pair.first.first.getConversationId(), null);
                                    } else {
                                        ConversationListModel.getInstance().updateParticipants(pair.first.first.getConversationId(), pair.second);
                                    }
                                }
                                ConversationListModel.getInstance().notifyConversations(true, 5, conversations.toArray(new Conversation[conversations.size()]));
                            }
                            // The report, fetch state 1 and cache update run even when the task
                            // returned null for an empty info list.
                            IMUtils.buildMonitorReport(info, success).report();
                            ConversationCache.setFetchState(inboxType, 1);
                            if (cacheEnabled && messageBodies != null) {
                                ConversationCache.addToCache(inboxType, messageBodies.keySet());
                            }
                        }
                    });
        } else {
            ConversationCache.setFetchState(inboxType, 2);
            IMUtils.buildMonitorReport(info, success).report();
            // Only error code -1000 falls back to notifying the provisional conversations built in
            // cacheAndFetch; other failures notify nothing.
            if (info.errorCode == -1000 && conversations != null && !conversations.isEmpty()) {
                ConversationListModel.getInstance().notifyConversations(false, 6, conversations.toArray(new Conversation[0]));
            }
            if (cacheEnabled && messageBodies != null) {
                ConversationCache.addToCache(inboxType, messageBodies.keySet());
            }
        }
    }


    public final void cacheAndFetch(final int inboxType, final Map<String, MessageBody> messageBodies) {
        // A null or empty map returns before any pending ids, conversion or request.
        if (messageBodies == null || messageBodies.isEmpty()) {
            return;
        }
        if (cacheEnabled) {
            Collection<String> keys = messageBodies.keySet();
            Set<Integer> fetchingInboxes = ConversationCache.fetchingInboxes;
            if (keys != null && !keys.isEmpty()) {
                Map pendingIds = ConversationCache.pendingIds;

                // pendingIds is a raw map from inbox type to a list of ids. The first call for an
                // inbox copies the keys into a new list and later calls append, so the same id can
                // appear more than once.
                if (pendingIds.get(inboxType) == null) {
                    List<String> temp = new ArrayList<>(keys);
                    pendingIds.put(inboxType, temp);
                } else {
                    ((List) pendingIds.get(inboxType)).addAll(keys);
                }
            }
        }

        // Conversion and request building run on the executor pool, so this method returns before
        // the conversations field is replaced or the request is sent.
        ExecutorPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                conversations = new ArrayList<>();
                for (MessageBody messageBody : messageBodies.values()) {
                    Conversation conversation = ConversationConverter.convertConversation(inboxType, messageBody);
                    if (conversation != null) {
                        conversations.add(conversation);
                    }
                }

                List<GetConversationInfoV2RequestBody> requestBodyList = new ArrayList<>();
                // One sub-request is made per message body, carrying only id, short id and type;
                // bodies whose conversion failed above are still requested.
                for (MessageBody messageBody : messageBodies.values()) {
                    GetConversationInfoV2RequestBody.Builder builder = new GetConversationInfoV2RequestBody.Builder();
                    builder.conversation_id = messageBody.conversation_id;
                    builder.conversation_short_id = messageBody.conversation_short_id;
                    builder.conversation_type = messageBody.conversation_type;
                    requestBodyList.add(builder.build());
                }
                RequestBody.Builder builder = new RequestBody.Builder();
                GetConversationInfoListV2RequestBody requestBody = new GetConversationInfoListV2RequestBody(requestBodyList);
                builder.get_conversation_info_list_v2_body = requestBody;
                RequestBody body = builder.build();
                // Passing messageBodies as the extra argument is what lets handleResponse find it
                // in info.args[0].
                ConversationInfoListHandler.this.send(inboxType, body, null, messageBodies);
            }
        });
    }
}
