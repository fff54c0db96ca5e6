package app.platform.webview.internal.util;

import app.platform.webview.internal.util.net.NetworkClient;

/**
 * The web view loader's shared state: the client its requests go through.
 */
public class WebViewLoader {
    public static volatile NetworkClient networkClient;
}
