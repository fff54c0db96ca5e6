/*
 * Adds error, warning and event recording, each with two strings, to LogSink.
 */
package app.webview.loader;

public interface EventSink extends LogSink {
    void recordError(String what, String type);
    void recordWarning(String what, String type);
    void recordEvent(String what, String type);
}
