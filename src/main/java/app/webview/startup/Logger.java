package app.webview.startup;

/**
 * The web view layer's log under the name the engine loader uses: Logger2's.
 */
public class Logger extends Logger2 {
}
