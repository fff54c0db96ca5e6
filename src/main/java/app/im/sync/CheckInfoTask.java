package app.im.sync;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MessagesCheckInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.im.readindex.MessageModel;
import app.im.readindex.LeakMsgRepairTask;

/**
 * Checks the server's check info of a conversation's messages against the messages the device
 * keeps: when a message the server holds is missing here (within the handler's time range, unless it
 * takes all), the conversation's messages are repaired.
 */
public final class CheckInfoTask implements Runnable {
    private final MessagesCheckInfoHandler handler;
    private final List<MessagesCheckInfo> checkInfos;
    private final String conversationId;

    public CheckInfoTask(MessagesCheckInfoHandler handler, List<MessagesCheckInfo> checkInfos, String conversationId) {
        this.handler = handler;
        this.checkInfos = checkInfos;
        this.conversationId = conversationId;
    }

    @Override
    public void run() {
        Set<Long> kept = new HashSet<>();
        for (Message message : MessageModel.getMessages(conversationId)) {
            kept.add(message.getMsgId());
        }
        for (MessagesCheckInfo info : checkInfos) {
            long time = info.create_time == null ? 0 : info.create_time;
            boolean inRange = handler.includeAll || (time >= handler.fromTime && time <= handler.toTime);
            if (inRange && info.server_message_id != null && !kept.contains(info.server_message_id)) {
                new LeakMsgRepairTask(conversationId).start();
                return;
            }
        }
    }
}
