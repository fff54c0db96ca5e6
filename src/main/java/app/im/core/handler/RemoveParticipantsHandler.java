/*
 * Removes participants from a conversation once the server confirms. A success reply starts a
 * background task that drops failed uids and updates the in-memory member list, the participant
 * table, the search index and the stored member count. The task returns the conversation with the
 * removed members. Its callback notifies conversation observers and member listeners, reports to
 * monitoring and completes the request with those members. Failure completes the request with the
 * response. Both paths run finish.
 */
package app.im.core.handler;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.internal.db.IMConversationMemberDao$DBParticipantColumn;
import com.bytedance.im.core.internal.db.fts.IMFTSEntityDao;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.ResponseBody;

import app.callback.ImResultCallback;
import app.im.readindex.ConversationChangeListener;
import app.im.readindex.ConversationListModel;
import app.im.db.ImDbUtils;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import app.im.task.BackgroundTask;
import app.im.task.TaskCallback;
import app.im.task.TaskExecutor;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;
import app.im.core.util.ImLogger;
import app.im.util.MembersRemovedNotifier;

import java.util.ArrayList;
import java.util.List;

public final class RemoveParticipantsHandler extends BaseRequest<List<Member>> {

    public RemoveParticipantsHandler(ImResultCallback<List<Member>> listener) {
        super(IMCMD.REMOVE_CONVERSATION_PARTICIPANTS.getValue(), listener);
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo info) {
        // Success needs a status equal to OP_SUCCEED; a body without a status counts as failure.
        ResponseBody body = info.response.body;
        if (body != null && body.conversation_remove_participants_body != null
                && body.conversation_remove_participants_body.status != null
                && body.conversation_remove_participants_body.status
                .intValue() == ConversationOperationStatus.OP_SUCCEED.getValue()) {
            return true;
        }
        return false;
    }

    @Override
    public void handleResponse(final ConversationMonitorInfo info, final Runnable finish) {
        final boolean success = info.isOk() && isSuccess(info);
        if (success) {
            Object[] args = info.args;
            // args[0] is the conversation id and args[1] the list of requested uids; that list is
            // edited in place below.
            final String conversationId = (String) args[0];
            final List<Long> userIds = (List<Long>) args[1];
            final ConversationRemoveParticipantsResponseBody removeBody = info.response.body.conversation_remove_participants_body;
            TaskExecutor.submit(new BackgroundTask() {
                                    @Override
                                    public Object call() {
                                        if (removeBody.failed_participants != null) {
                                            // Example: requested [1, 2, 3] with
                                            // failed_participants [2] leaves [1, 3] for every
                                            // later step.
                                            userIds.removeAll(removeBody.failed_participants);
                                        }
                                        if (userIds.size() <= 0) {
                                            // Nothing is left to remove. The callback gets null,
                                            // so no notification or report follows, and succeed
                                            // receives null.
                                            return null;
                                        }
                                        // the members the client keeps drop the removed ones first
                                        List<Member> kept = ConversationListModel.getInstance().members.get(conversationId);
                                        if (kept != null) {
                                            kept.removeIf(member -> userIds.contains(member.getUid()));
                                        }
                                        // Stored member rows are read before the delete, because
                                        // afterwards they are gone; they become the removed
                                        // members returned to listeners.
                                        List<Member> listDb = ImDbUtils.getMembersByIds(conversationId, userIds);
                                        int count;
                                        if (!TextUtils.isEmpty(conversationId) && userIds != null && !userIds.isEmpty()) {
                                            ImDbUtils.beginTransaction("IMConversationMemberDao.removeMember(String,List)");
                                            count = 0;
                                            List<Long> deleted = new ArrayList<>();
                                            try {
                                                for (Long userId : userIds) {
                                                    // Each uid is deleted separately and counted only
                                                    // when deleteRows reports a removed row, so uids
                                                    // absent from the table don't lower the member
                                                    // count.
                                                    if (ImDbUtils.deleteRows("participant",
                                                            IMConversationMemberDao$DBParticipantColumn.COLUMN_CONVERSATION_ID.key
                                                                    + "=? AND " + IMConversationMemberDao$DBParticipantColumn.COLUMN_USER_ID.key
                                                                    + "=?", new String[]{conversationId, String.valueOf(userId)})) {
                                                        count++;
                                                        deleted.add(userId);
                                                    }
                                                }
                                                // Commits the transaction. Search entries are
                                                // deleted only after this, and only for uids
                                                // actually deleted.
                                                ImDbUtils.endTransaction("IMConversationMemberDao.removeMember(String,List)", true);
                                            } catch (Exception e) {
                                                ImLogger.error("imsdk", "IMConversationMemberDao removeMember", e);
                                                // On an exception the transaction is ended with
                                                // false, and count and the search entries are left
                                                // untouched.
                                                ImDbUtils.endTransaction("IMConversationMemberDao.removeMember(String,List)", false);
                                                count = 0;
                                                deleted.clear();
                                            }
                                            for (Long userId : deleted) {
                                                IMFTSEntityDao.deleteMember(conversationId, String.valueOf(userId));
                                            }
                                        } else {
                                            count = 0;
                                        }
                                        Conversation conversation = IMConversationDao.getConversation(conversationId);
                                        if (conversation != null && count > 0) {
                                            // Clamped at zero. Example: a member count of 5 with 2
                                            // rows deleted becomes 3; 3 rows deleted from a stored
                                            // count of 2 gives 0.
                                            conversation.setMemberCount(Math.max(0, conversation.getMemberCount() - count));
                                            IMConversationDao.updateConversation(conversation);
                                        }
                                        if (listDb == null || listDb.isEmpty()) {
                                            // 数据库中无成员记录时，按uid构造临时成员
                                            List<Member> tmpMembers = null;
                                            if (!TextUtils.isEmpty(conversationId) && userIds != null && !userIds.isEmpty()) {
                                                tmpMembers = new ArrayList<>();
                                                for (Long userId : userIds) {
                                                    // Null uids are skipped, so the fallback list can be
                                                    // shorter than userIds.
                                                    if (userId == null) {
                                                        continue;
                                                    }
                                                    Member member = new Member();
                                                    member.setUid(userId);
                                                    member.setConversationId(conversationId);
                                                    tmpMembers.add(member);
                                                }
                                            }
                                            listDb = tmpMembers;
                                        }
                                        // conversation is null when no stored conversation has
                                        // this id, and the callback then skips the change
                                        // notification.
                                        return new Pair<>(conversation, listDb);
                                    }
                                },
                    new TaskCallback() {
                @Override
                public void onCallback(Object object) {
                    Pair<Conversation, List<Member>> results = (Pair<Conversation, List<Member>>) object;
                    if (results != null) {
                        if (results.first != null) {
                            ConversationListModel.getInstance().notifyConversationChanged(results.first, 8);
                        }
                        ConversationListModel manager = ConversationListModel.getInstance();
                        List<Member> removed = results.second;
                        if (removed != null && !removed.isEmpty()) {
                            ConversationObserverRegistry registry = ConversationObserverRegistry.getInstance();
                            if (!removed.isEmpty()) {
                                // Member events are keyed by the conversation id of the first
                                // removed member.
                                registry.postMemberEvent(removed.get(0).getConversationId(), new MembersRemovedNotifier(registry, removed));
                            }
                            for (ConversationChangeListener observer : manager.observers) {
                                // Each ConversationListModel observer also receives the same
                                // removed list directly.
                                observer.onRemoveMembers(removed);
                            }
                        }
                        IMUtils.buildMonitorReport(info, success).report();
                    }
                    // succeed runs with the removed members before finish, whether or not a report
                    // was made.
                    succeed(results != null ? results.second : null);
                    finish.run();
                }
            });
        } else {
            // On failure the request fails and finishes before the report, the reverse of the
            // order on the success path.
            failWithResponse(info);
            finish.run();
            IMUtils.buildMonitorReport(info, success).report();
        }
    }

}
