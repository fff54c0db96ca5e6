/*
 * Defers sending a prepared Message: running the task sends the message to the Handler set as its
 * target.
 */
package app.message.post;

import android.os.Message;

public final class MessageSendTask implements Runnable {
    public final Message message;

    public MessageSendTask(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        this.message.sendToTarget();
    }
}
