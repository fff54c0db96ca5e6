/*
 * Updates one conversation participant and applies the server's answer locally. isSuccess accepts
 * a reply only when the body holds a succeeded status and a participant. handleResponse builds a
 * Member on a background task and stores it, then on the callback notifies member observers,
 * reports stats and delivers the member. Every failure path reports through failWithResponse, and
 * each path runs then once, after the outcome is delivered.
 */
package app.im.core.handler;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Participant;

import java.util.Collections;
import java.util.List;

import app.im.readindex.ConversationChangeListener;
import app.im.readindex.ConversationListModel;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;
import app.im.util.MembersUpdateNotifier;
import app.callback.ImResultCallback;
import app.im.core.internal.CoreInfoFactory;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import app.im.task.BackgroundTask;
import app.im.task.TaskCallback;
import app.im.task.TaskExecutor;
import app.im.db.ImDbUtils;
import app.platform.im.sdk.monitor.StatEvent;

public final class UpdateParticipantRequest extends BaseRequest<Member> {

  public UpdateParticipantRequest(ImResultCallback<Member> callback) {
    super(IMCMD.UPDATE_CONVERSATION_PARTICIPANT.getValue(), callback);
  }

  /**
   * Each nested field is checked for null before the status comparison, so a partial body yields
   * false rather than an exception.
   */
  @Override public boolean isSuccess(ConversationMonitorInfo info) {
    if (info.response.body != null
        && info.response.body.update_conversation_participant_body != null
        && info.response.body.update_conversation_participant_body.status != null
        && info.response.body.update_conversation_participant_body.status
        == ConversationOperationStatus.OP_SUCCEED.getValue()
        && info.response.body.update_conversation_participant_body.participant != null) {
      return true;
    }
    return false;
  }

  @Override public void handleResponse(final ConversationMonitorInfo info, final Runnable then) {
    // args[0] must be the conversation id String passed to send; a missing or differently typed
    // argument throws here.
    final String conversationId = (String) info.args[0];
    if (info.isResponseOk() && isSuccess(info)) {
      final Participant participant = info.response.body.update_conversation_participant_body.participant;
      TaskExecutor.submit(new BackgroundTask() {
        @Override public Object call() {
          Member member = CoreInfoFactory.buildMember(conversationId, participant);
          Conversation conv = ConversationListModel.getInstance().getConversation(conversationId);
          // A conversation not found in the list model is stored with type -1.
          boolean ret = ImDbUtils.insertOrUpdateMembers(conversationId,
              conv == null ? -1 : conv.getConversationType(), Collections.singletonList(member));
          // Returning null tells the callback below that the database write failed.
          return ret ? member : null;
        }
      }, new TaskCallback() {
        @Override public void onCallback(Object result) {
          Member member = (Member) result;
          if (member != null) {
            // 通知成员变更
            ConversationListModel manager = ConversationListModel.getInstance();
            List list = Collections.singletonList(member);
            if (list != null && !list.isEmpty()) {
              ConversationObserverRegistry dispatcher = ConversationObserverRegistry.getInstance();
              if (!list.isEmpty()) {
                dispatcher.postMemberEvent(((Member) list.get(0)).getConversationId(),
                    new MembersUpdateNotifier(dispatcher, list));
              }
              for (ConversationChangeListener observer : manager.observers) {
                observer.onUpdateMembers(list);
              }
            }
            // 埋点上报
            StatEvent report = IMUtils.buildMonitorReport(info, true);
            report.extras.put("conversation_id", conversationId);
            report.report();
            if (callback != null) {
              callback.onSuccess(member);
            }
          } else {
            // A failed write becomes a failure with code -3001 on a fresh monitor info, not the
            // server response.
            failWithResponse(ConversationMonitorInfo.withCode(-3001));
          }
          then.run();
        }
      });
      return;
    }
    // Server or status failure: stats are reported with success false before the callback is
    // failed.
    StatEvent report = IMUtils.buildMonitorReport(info, false);
    report.extras.put("conversation_id", conversationId);
    report.report();
    failWithResponse(info);
    then.run();
  }
}
