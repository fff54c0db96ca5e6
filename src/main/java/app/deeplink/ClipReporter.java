package app.deeplink;

import com.bytedance.ug.sdk.deeplink.interfaces.AbstractClipboardObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * The registered clipboard observers, highest priority first, and the priority of each observer
 * class.
 */
public final class ClipReporter {
    public static final PriorityBlockingQueue<AbstractClipboardObserver> observers = new PriorityBlockingQueue<>();
    public static final Map<String, Integer> priorities = new ConcurrentHashMap<>();

    private ClipReporter() {
    }
}
