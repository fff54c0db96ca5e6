/*
 * Receives new-message notifications by type and returns a boolean result.
 */
package app.im.readindex;

import com.bytedance.im.core.proto.NewMessageNotify;

public interface NewMessageNotifyListener {
    boolean onNewMessage(int type, NewMessageNotify messages);
}
