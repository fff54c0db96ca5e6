/*
 * Holds two copy-on-write sets, one of RTC listeners and one of untyped observers. Iteration uses
 * snapshots, so adding or removing during a loop does not throw.
 */
package rtc.manager.listener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RtcListenerRegistry {

    public final Set<RtcListener> listeners = new CopyOnWriteArraySet<>();

    public final Set<Object> observers = new CopyOnWriteArraySet<>();
}
