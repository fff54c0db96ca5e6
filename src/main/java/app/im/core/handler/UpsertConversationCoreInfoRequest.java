/*
 * Upserts a conversation's core extension info and applies the reply locally. On a succeeded
 * status with core info, a background task builds the core info, attaches it to the stored
 * conversation if one exists and writes it to the database. The callback then signals a
 * conversation change, delivers the conversation and reports stats. Otherwise the callback is
 * failed, and then runs once on every path.
 */
package app.im.core.handler;

import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.proto.ConversationCoreInfo;
import com.bytedance.im.core.proto.ConversationOperationStatus;
import com.bytedance.im.core.proto.IMCMD;

import app.im.readindex.ConversationListModel;
import app.callback.ImResultCallback;
import app.im.core.internal.CoreInfoFactory;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import app.im.task.BackgroundTask;
import app.im.task.TaskCallback;
import app.im.task.TaskExecutor;
import app.im.db.ImDbUtils;
import app.platform.im.sdk.monitor.StatEvent;

public final class UpsertConversationCoreInfoRequest
    extends BaseRequest<Conversation> {

  public UpsertConversationCoreInfoRequest(ImResultCallback<Conversation> callback) {
    super(IMCMD.UPSERT_CONVERSATION_CORE_EXT_INFO.getValue(), callback);
  }

  @Override public boolean isSuccess(ConversationMonitorInfo info) {
    if (info.response.body != null
        && info.response.body.upsert_conversation_core_ext_info_body != null
        && info.response.body.upsert_conversation_core_ext_info_body.status != null
        && info.response.body.upsert_conversation_core_ext_info_body.status
        == ConversationOperationStatus.OP_SUCCEED.getValue()
        && info.response.body.upsert_conversation_core_ext_info_body.core_info != null) {
      return true;
    }
    return false;
  }

  @Override public void handleResponse(final ConversationMonitorInfo info, final Runnable then) {
    // args[0] must hold the conversation id as a String.
    final String conversationId = (String) info.args[0];
    if (info.isResponseOk() && isSuccess(info)) {
      final ConversationCoreInfo coreInfo = info.response.body.upsert_conversation_core_ext_info_body.core_info;
      TaskExecutor.submit(new BackgroundTask() {
        @Override public Object call() {
          // The core info is written even when no conversation exists; only the returned value is
          // null then.
          Conversation conv = IMConversationDao.getConversation(conversationId);
          com.bytedance.im.core.model.ConversationCoreInfo core =
              CoreInfoFactory.buildCoreInfo(conversationId, null, coreInfo);
          if (conv != null) {
            conv.setCoreInfo(core);
          }
          ImDbUtils.insertOrUpdateConversationCore(core);
          return conv;
        }
      }, new TaskCallback() {
        @Override public void onCallback(Object result) {
          Conversation conv = (Conversation) result;
          if (conv != null) {
            ConversationListModel.getInstance().notifyConversationChanged(conv, 5);
            if (callback != null) {
              callback.onSuccess(conv);
            }
            StatEvent report = IMUtils.buildMonitorReport(info, true);
            report.extras.put("conversation_id", conversationId);
            report.report();
          } else {
            // With no conversation found the request fails with code -1015, though the core info
            // was still saved, and no success stats are reported.
            failWithResponse(ConversationMonitorInfo.withCode(-1015));
          }
          then.run();
        }
      });
    } else {
      failWithResponse(info);
      // Here then runs before the failure stats are reported, whereas on the success path it runs
      // last.
      then.run();
      StatEvent report = IMUtils.buildMonitorReport(info, false);
      report.extras.put("conversation_id", conversationId);
      report.report();
    }
  }
}
