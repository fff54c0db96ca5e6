/*
 * Collects (message, start time) pairs in a static copy-on-write list; recordPrefixed prepends
 * "Main:" or "Async:" according to isMain, then appends through record. lastStart starts at -1.
 */
package app.trace;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class TraceLog {
    public static final TraceLog instance = null;

    public static final CopyOnWriteArrayList<Pair<String, Long>> entries = new CopyOnWriteArrayList<>();
    public static long lastStart = -1;

    public static final void record(final String msg, long started) {
        entries.add(new Pair<>(msg, started));
    }

    public static final void recordPrefixed(final String msg, long started, boolean isMain) {
        record((isMain ? "Main:" : "Async:") + msg, started);
    }
}
