// Stand-in for the push SDK's PushServiceManager: the push SDK's services; its alive monitor
// starts the app's association start monitor, which hooks the system's activity managers.
package com.bytedance.android.service.manager;

import android.content.Context;

import app.monitor.association.AssociationStartMonitor;
import app.monitor.association.impl.AssociationStartMonitorImpl;

public class PushServiceManager {
    private static final PushServiceManager INSTANCE = new PushServiceManager();

    public static PushServiceManager get() {
        return INSTANCE;
    }

    public static class AliveMonitorService {
        private AssociationStartMonitor monitor;

        /** Once a process: the monitor is made on the caller's looper thread, then hooks both managers. */
        public synchronized void monitorAssociationStart(Context context) {
            if (monitor != null) {
                return;
            }
            monitor = new AssociationStartMonitorImpl(context);
            monitor.hookActivityManager(0);
            monitor.hookActivityTaskManager(0);
        }
    }

    private final AliveMonitorService aliveMonitorService = new AliveMonitorService();

    public AliveMonitorService getAliveMonitorService() {
        return aliveMonitorService;
    }
}
