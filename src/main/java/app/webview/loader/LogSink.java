/*
 * An empty marker interface. WebViewLogger only checks whether an instance has been assigned
 * before it logs.
 */
package app.webview.loader;

public interface LogSink {
}
