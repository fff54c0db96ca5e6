package app.im.readindex;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Process-wide holder of a MessageListListener set. HashSet ignores duplicate adds and keeps no order.
 */
public final class ListenerRegistry {
    public static ListenerRegistry instance;
    public Set<MessageListListener> listeners;

    public ListenerRegistry() {
        new LinkedHashMap<>();
        listeners = new HashSet<>();
    }

    /**
     * Created lazily on first call, with creation guarded by the class lock.
     */
    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }
}
