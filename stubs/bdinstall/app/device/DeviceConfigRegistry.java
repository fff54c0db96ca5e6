// Stand-in for the device-register SDK's listener registry. Devices are registered by a server
// that can't be had here: listeners are kept, and a refresh asks no server, so they hear nothing
// until a registration happens.
package app.device;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceConfigRegistry {
    private static final List<Factory> listeners = new CopyOnWriteArrayList<>();

    private DeviceConfigRegistry() {
    }

    /** Hears device registration changes. */
    public interface Factory {
        void onDeviceRegistrationInfoChanged(String did, String iid);

        void onRemoteConfigUpdate(boolean success, boolean extra);

        void onDidLoadLocally(boolean success);
    }

    public static void addOnDeviceConfigUpdateListener(Factory listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Asks for the device's registration again: no register server here. */
    public static void refreshDeviceInfo() {
        Log.i("DeviceConfigRegistry", "refresh: no device register server, " + listeners.size() + " listeners wait");
    }
}
