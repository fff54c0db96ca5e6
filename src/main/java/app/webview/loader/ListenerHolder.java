/*
 * Holds a single NetworkQualityListener in a static field shared process-wide.
 */
package app.webview.loader;

public class ListenerHolder {
    public static NetworkQualityListener listener;
}
