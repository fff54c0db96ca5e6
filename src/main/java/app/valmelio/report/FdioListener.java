/*
 * Callback contract for enabled-state changes and for keyed events with a zip flag.
 */
package app.valmelio.report;

public interface FdioListener {

    void onEnabledChanged(boolean enabled);

    void onEvent(String key, boolean zip);

}
