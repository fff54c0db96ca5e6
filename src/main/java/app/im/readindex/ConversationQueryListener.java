/*
 * Adds one callback that receives queried conversations keyed by string.
 */
package app.im.readindex;

import com.bytedance.im.core.model.Conversation;

import java.util.Map;

public interface ConversationQueryListener extends ConversationChangeListener {
    void onQueryConversation(Map<String, Conversation> map);
}
