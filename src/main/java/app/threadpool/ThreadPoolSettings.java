package app.threadpool;

import org.json.JSONObject;

/**
 * Switches and report sinks of the thread pool monitor.
 */
public interface ThreadPoolSettings {
    boolean isMonitorEnabled();

    boolean isReportEnabled();

    void reportTaskInfo(JSONObject object);

    boolean isDebugEnabled();

    void reportPoolInfo(JSONObject object);

    void reportError(JSONObject object);

    boolean isCheckEnabled();

    void reportEvent(JSONObject object);
}
