// Stand-in for the crash reporting SDK's ICommonParams: what the app tells crash reports about
// itself.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface ICommonParams {
    Map<String, Object> getCommonParams();

    long getUserId();

    List<String> getPatchInfo();

    String getDeviceId();

    Map<String, Integer> getPluginInfo();

    String getSessionId();
}
