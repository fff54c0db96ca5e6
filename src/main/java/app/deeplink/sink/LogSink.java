package app.deeplink.sink;

/**
 * Receives the deeplink SDK's log lines.
 */
public interface LogSink {
    void log(String tag, String msg);
}
