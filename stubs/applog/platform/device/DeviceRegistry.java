// Stand-in for the device registration SDK: there is no registration server here, so no device is
// registered unless onRegistered hands in the ids a registration would give; its listeners hear of
// it. refresh() would ask the server again (none here).
package platform.device;

import com.ss.android.common.applog.AppLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceRegistry {
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private DeviceRegistry() {
    }

    public interface Listener {
        void onRegistrationChanged(String did, String iid);

        void onRemoteConfigUpdate(boolean succeed, boolean fromHttpQuery);

        void onDidLoadLocally(boolean succeed);
    }

    public static void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void onRegistered(String did, String iid) {
        AppLog.setServerDeviceId(did);
        AppLog.setInstallId(iid);
        for (Listener listener : listeners) {
            listener.onRegistrationChanged(did, iid);
        }
    }

    public static void refresh() {
    }
}
