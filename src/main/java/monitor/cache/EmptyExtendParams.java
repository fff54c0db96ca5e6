/*
 * Extend-params provider that supplies no common parameters and no session id; it ignores the
 * monitor passed to its constructor.
 */
package monitor.cache;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import java.util.Map;

public class EmptyExtendParams implements SDKMonitor.IGetExtendParams {

    public EmptyExtendParams(SDKMonitor monitor) {}

    @Override
    public Map<String, String> getCommonParams() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }
}
