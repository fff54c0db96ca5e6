// Stand-in for the newer device registration SDK's registry: its listeners hear of the ids that
// the registration (sdk.stats.core.device.DeviceRegisterManager) gives; onRegistered hands in ids
// as a registration would, refresh() registers again.
package platform.device;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.stats.core.device.DeviceRegisterManager;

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
        DeviceRegisterManager.onRegistered(did, iid, false);
    }

    public static void dispatchRegistered(String did, String iid) {
        for (Listener listener : listeners) {
            listener.onRegistrationChanged(did, iid);
        }
    }

    public static void dispatchLoadedLocally(boolean succeed) {
        for (Listener listener : listeners) {
            listener.onDidLoadLocally(succeed);
        }
    }

    public static void refresh() {
        DeviceRegisterManager.updateDeviceInfo();
    }
}
