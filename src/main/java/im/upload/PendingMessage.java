/*
 * Pairs a message with the time, in milliseconds, at which this wrapper was created.
 */
package im.upload;

import com.bytedance.im.core.model.Message;

public class PendingMessage {
    public long createdAt = System.currentTimeMillis();

    public PendingMessage(Message message) {
        this.message = message;
        message.getUuid();
    }

    public Message message;
}
