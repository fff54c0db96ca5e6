// Stand-in for the IM SDK's stranger conversation manager: the stranger conversations loaded on
// this device, by conversation id, most recently used kept.
package app.im.sdk.core.stranger;

import android.util.LruCache;

import com.bytedance.im.core.model.Conversation;

public final class StrangerManager {
    private static final StrangerManager INSTANCE = new StrangerManager();

    public final LruCache<String, Conversation> strangers = new LruCache<>(200);

    public static StrangerManager getInstance() {
        return INSTANCE;
    }
}
