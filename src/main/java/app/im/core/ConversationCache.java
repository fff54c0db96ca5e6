package app.im.core;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversations whose info the client asks the server for, by inbox: the ids asked and not yet
 * answered (pending), the ids whose fetch has ended (cached), each inbox's fetch state (1 answered,
 * 2 failed) and the inboxes whose fetch is in flight.
 */
public final class ConversationCache {
    public static final Set<Integer> fetchingInboxes = ConcurrentHashMap.newKeySet();
    public static final Map<Integer, List<String>> pendingIds = new ConcurrentHashMap<>();
    public static final Map<Integer, Set<String>> cachedIds = new ConcurrentHashMap<>();
    public static final Map<Integer, Integer> fetchStates = new ConcurrentHashMap<>();

    private ConversationCache() {
    }

    public static void setFetchState(int inboxType, int state) {
        fetchStates.put(inboxType, state);
        fetchingInboxes.remove(inboxType);
    }

    /** The fetch of the ids has ended: they leave the inbox's pending ids for its cached ones. */
    public static void addToCache(int inboxType, Set<String> ids) {
        List<String> pending = pendingIds.get(inboxType);
        if (pending != null) {
            pending.removeAll(ids);
        }
        cachedIds.computeIfAbsent(inboxType, inbox -> ConcurrentHashMap.newKeySet()).addAll(ids);
    }
}
