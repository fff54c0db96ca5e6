// Stand-in for the IM SDK's repair of one conversation's missing messages: the conversation is
// asked for again (a sync brings the messages the device lacks); it counts as repairing until then.
package app.im.readindex;

import app.im.core.handler.RequestDispatcher;

public class LeakMsgRepairTask {
    private final String conversationId;

    public LeakMsgRepairTask(String conversationId) {
        this.conversationId = conversationId;
    }

    public void start() {
        LeakMsgRepairManager manager = LeakMsgRepairManager.getInstance();
        manager.repairingIds.add(conversationId);
        try {
            RequestDispatcher.getInstance().fetchConversation(conversationId);
        } finally {
            manager.repairingIds.remove(conversationId);
        }
    }
}
