/*
 * Collects (message, time) pairs in a static copy-on-write list that record appends to in call
 * order; lastTime is shared static state not written here.
 */
package app.trace;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class TraceBuffer {
    public static final TraceBuffer instance = null;
    public static long lastTime;

    public static final CopyOnWriteArrayList<Pair<String, Long>> entries = new CopyOnWriteArrayList<>();

    public static final void record(final String msg, long time) {
        entries.add(new Pair<>(msg, time));
    }
}
