/*
 * Gson type token describing a concurrent map of string keys to delete-conversation requests; its
 * constructor argument is ignored.
 */
package app.im.readindex;

import com.bytedance.im.core.model.DeleteConversationRequest;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public class DeleteRequestMapToken extends TypeToken<ConcurrentHashMap<String, DeleteConversationRequest>> {
    public DeleteRequestMapToken(DeleteConversationManager.PendingDeletes pendingDeletes) {
    }
}
