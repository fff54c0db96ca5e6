/*
 * Runnable that defers one monitor.m call with the service name, extra JSON and duration captured
 * at construction, so the call runs on whichever executor it is posted to.
 */
package monitor.cache;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import org.json.JSONObject;

public class MonitorTask implements Runnable {

    public final SDKMonitor monitor;

    public final String     serviceName;

    public final JSONObject extra;

    public final long       duration;

    public MonitorTask(SDKMonitor monitor, String serviceName, JSONObject extra, long duration) {
        this.monitor = monitor;
        this.serviceName = serviceName;
        this.extra = extra;
        this.duration = duration;
    }

    @Override
    public void run() {
        monitor.m(serviceName, extra, duration);
    }
}
