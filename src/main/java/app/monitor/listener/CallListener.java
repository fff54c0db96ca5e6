/*
 * Marker interface with no methods, implemented by the start monitor.
 */
package app.monitor.listener;

public interface CallListener {
}
