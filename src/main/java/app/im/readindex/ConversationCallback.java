/*
 * Single-method callback that hands one Conversation to its receiver.
 */
package app.im.readindex;

import com.bytedance.im.core.model.Conversation;

public interface ConversationCallback {
    void onConversation(Conversation conversation);
}
