package app.webview.startup;

/**
 * The web view layer's log under the name the engine loader uses: WebViewLog's.
 */
public class Logger extends WebViewLog {
}
