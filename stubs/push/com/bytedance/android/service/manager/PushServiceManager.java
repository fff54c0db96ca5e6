// Stand-in for the push SDK's PushServiceManager: the push SDK's services; its alive monitor watches nothing here.
package com.bytedance.android.service.manager;

import android.content.Context;

public class PushServiceManager {
    private static final PushServiceManager INSTANCE = new PushServiceManager();

    public static PushServiceManager get() {
        return INSTANCE;
    }

    public static class AliveMonitorService {
        public void monitorAssociationStart(Context context) {
        }
    }

    private final AliveMonitorService aliveMonitorService = new AliveMonitorService();

    public AliveMonitorService getAliveMonitorService() {
        return aliveMonitorService;
    }
}
