// Stand-in for the device registration SDK: the device id and install id that the register hosts
// of the log config (AppLog.appConfig) hand out, registered by its worker thread (RegisterWorker)
// once the log listens, and kept across starts; its listeners, and those of the newer registry
// (platform.device.DeviceRegistry), hear of each change.
package sdk.stats.core.device;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import platform.device.DeviceRegistry;
import sdk.stats.core.device.register.RegisterWorker;
import sdk.stats.core.device.util.HeaderHelper;

public final class DeviceRegisterManager {
    public static volatile Context appContext;
    public static volatile Object cachedIds;
    public static volatile boolean childMode;
    public static volatile boolean initialized;
    public static volatile boolean forbidReportPhoneDetail;
    public static volatile DeviceRegisterManager instance;
    private static volatile String deviceId;
    private static volatile String installId;
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public final RegisterWorker worker;

    private DeviceRegisterManager(RegisterWorker worker) {
        this.worker = worker;
    }

    public interface Listener {
        void onDeviceIdUpdated(String deviceId, String installId);

        void onRegisterComplete(boolean oldDeviceId, boolean oldIid);

        void onNetworkReady(boolean connected);
    }

    /** Adds a listener; the first one starts the registration. */
    public static void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        synchronized (DeviceRegisterManager.class) {
            if (instance == null && appContext != null) {
                instance = new DeviceRegisterManager(new RegisterWorker(appContext));
                initialized = true;
                instance.worker.start();
            }
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getInstallId() {
        return installId;
    }

    /** The device's ids and the openudid, as request params. */
    public static void putCommonParams(Map<String, String> params) {
        if (deviceId != null) {
            params.put("device_id", deviceId);
        }
        if (installId != null) {
            params.put("iid", installId);
        }
        Context context = appContext;
        if (context != null && !childMode) {
            params.put("openudid", HeaderHelper.getOpenUdid(context));
        }
    }

    public static void setForbidReportPhoneDetail(boolean forbid) {
        forbidReportPhoneDetail = forbid;
    }

    /** Registers again, as the device's info changed. */
    public static void updateDeviceInfo() {
        DeviceRegisterManager manager = instance;
        if (manager != null) {
            manager.worker.requestRegister();
        }
    }

    /** The ids a registration gave (or those stored by an earlier start, loadedLocally). */
    public static void onRegistered(String did, String iid, boolean loadedLocally) {
        boolean oldDeviceId = TextUtils.isEmpty(deviceId);
        boolean oldIid = TextUtils.isEmpty(installId);
        boolean changed = !TextUtils.equals(did, deviceId) || !TextUtils.equals(iid, installId);
        deviceId = did;
        installId = iid;
        cachedIds = null;
        for (Listener listener : listeners) {
            if (changed) {
                listener.onDeviceIdUpdated(did, iid);
            }
            if (!loadedLocally) {
                listener.onRegisterComplete(oldDeviceId, oldIid);
            }
        }
        if (loadedLocally) {
            DeviceRegistry.dispatchLoadedLocally(!TextUtils.isEmpty(did));
        } else {
            DeviceRegistry.dispatchRegistered(did, iid);
        }
    }

    public static void onNetworkReady() {
        for (Listener listener : listeners) {
            listener.onNetworkReady(true);
        }
    }
}
