/*
 * Gson type token for a ConcurrentHashMap from Long to DeleteMsgRequest; the constructor ignores
 * its owner argument.
 */
package app.im.readindex;

import com.bytedance.im.core.model.DeleteMsgRequest;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public class DeleteRequestTypeToken extends TypeToken<ConcurrentHashMap<Long, DeleteMsgRequest>> {
    public DeleteRequestTypeToken(DeleteMsgManager.PendingRequests owner) {}
}
