package app.webview.startup;

/**
 * The web view's load events of this process, in order.
 */
public class LoadEventReporter {
    public static final StringBuffer events = new StringBuffer();
}
