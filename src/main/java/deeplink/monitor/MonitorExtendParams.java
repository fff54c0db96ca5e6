/*
 * Supplies the monitor SDK's extend-params callback with no session id and a new empty
 * common-parameter map on each call.
 */
package deeplink.monitor;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Minimal extend params provider.
 */
public final class MonitorExtendParams implements SDKMonitor.IGetExtendParams {
    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public Map<String, String> getCommonParams() {
        return new HashMap<>();
    }
}
