package app.platform.webview.internal.util.net;

/**
 * The client the web view loader's requests go through.
 */
public interface NetworkClient {
}
