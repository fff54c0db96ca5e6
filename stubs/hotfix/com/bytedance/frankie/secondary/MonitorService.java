// Stand-in for the hotfix SDK's secondary monitor: the SDK monitor it reports to (none until the
// hotfix SDK sets one up, which it never does here).
package com.bytedance.frankie.secondary;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

public final class MonitorService {
    public static volatile SDKMonitor a;

    private MonitorService() {
    }
}
