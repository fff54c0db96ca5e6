/*
 * Gives SDKMonitor no extra parameters: the session id and the common-parameter map are both
 * returned as null.
 */
package monitor;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import java.util.Map;

public final class NullExtendParams implements SDKMonitor.IGetExtendParams {
    @Override // com.bytedance.framwork.core.sdkmonitor.SDKMonitor.IGetExtendParams
    public String getSessionId() {
        return null;
    }

    @Override // com.bytedance.framwork.core.sdkmonitor.SDKMonitor.IGetExtendParams
    public Map<String, String> getCommonParams() {
        return null;
    }
}
