/*
 * Callback that CacheCleanTask calls with a long value before each cleanup.
 */
package app.logging;

public interface LogTickListener {
    void onTick(long value);
}
