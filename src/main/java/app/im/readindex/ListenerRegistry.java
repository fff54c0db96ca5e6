package app.im.readindex;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide holder of a MessageListListener set. It ignores duplicate adds, and it may be
 * iterated while another thread adds.
 */
public final class ListenerRegistry {
    public static volatile ListenerRegistry instance;
    public Set<MessageListListener> listeners;

    public ListenerRegistry() {
        new LinkedHashMap<>();
        listeners = new CopyOnWriteArraySet<>();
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
