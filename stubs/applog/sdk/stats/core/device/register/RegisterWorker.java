// Stand-in for the device registration SDK's worker thread: posts the device header to the
// register hosts of the log config until one hands out a device id and install id, retrying with
// a growing pause (at most 4 s); ids are kept in the log's preferences. throttle (from the log
// config) holds registration back.
package sdk.stats.core.device.register;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

import sdk.stats.core.applog.engine.StringBuilderUtils;
import sdk.stats.core.device.DeviceRegisterManager;
import sdk.stats.core.device.RegisterCallback;
import sdk.stats.core.device.util.HeaderHelper;
import sdk.stats.core.device.util.PrefsHelper;

public class RegisterWorker extends Thread {
    public static volatile boolean throttle;

    public final Context context;
    public final Object lock = new Object();
    public final IdStore idStore;
    public final RetryState retryState = new RetryState();
    public volatile boolean childMode;
    public volatile JSONObject lastResponse;
    public volatile JSONObject header;
    public volatile long lastRequestTime;
    public volatile RegisterCallback callback;
    private volatile boolean pending = true;

    public RegisterWorker(Context context) {
        super("DeviceRegister");
        setDaemon(true);
        this.context = context;
        this.idStore = new IdStore(PrefsHelper.getPrefs(context));
    }

    public static class RetryState {
        public int count;
    }

    /** The ids kept between starts. */
    public static class IdStore {
        private final SharedPreferences prefs;

        IdStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String get(String key) {
            return prefs.getString(key, null);
        }

        public void put(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public void clear(String key) {
            prefs.edit().remove(key).apply();
        }
    }

    public void requestRegister() {
        pending = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        String storedDid = idStore.get("device_id");
        if (storedDid != null) {
            DeviceRegisterManager.onRegistered(storedDid, idStore.get("install_id"), true);
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            DeviceRegisterManager.onNetworkReady();
        }
        while (true) {
            if (pending && !throttle) {
                boolean success = register();
                RegisterCallback registerCallback = callback;
                if (registerCallback != null) {
                    callback = null;
                    registerCallback.onRegisterResult(success);
                }
                if (success) {
                    pending = false;
                    retryState.count = 0;
                } else {
                    retryState.count++;
                }
            }
            synchronized (lock) {
                try {
                    lock.wait(pending ? Math.min(1000L << Math.min(retryState.count, 2), 4000L) : 0L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private boolean register() {
        String[] hosts = AppLog.appConfig == null ? null : AppLog.appConfig.registerHosts;
        if (hosts == null) {
            return false;
        }
        lastRequestTime = System.currentTimeMillis();
        try {
            JSONObject deviceHeader = header;
            if (deviceHeader == null) {
                deviceHeader = new JSONObject();
                HeaderHelper.fillHeader(context, deviceHeader, childMode);
                header = deviceHeader;
            }
            JSONObject request = new JSONObject();
            request.put("magic_tag", "ss_app_log");
            request.put("header", deviceHeader);
            request.put("_gen_time", System.currentTimeMillis());
            byte[] body = request.toString().getBytes("UTF-8");
            for (String host : hosts) {
                try {
                    JSONObject answer = new JSONObject(StringBuilderUtils.post(host, body, true,
                            "application/json; charset=utf-8", false, false, false));
                    String did = answer.optString("device_id", null);
                    String iid = answer.optString("install_id", null);
                    if (!StringBuilderUtils.isInvalidDeviceId(did) && !StringBuilderUtils.isInvalidDeviceId(iid)) {
                        lastResponse = answer;
                        idStore.put("device_id", did);
                        idStore.put("install_id", iid);
                        DeviceRegisterManager.onRegistered(did, iid, false);
                        return true;
                    }
                } catch (Exception e) {
                    Logger.w("DeviceRegister", "register at " + host + " failed: " + e);
                }
            }
        } catch (Exception e) {
            Logger.w("DeviceRegister", "register failed: " + e);
        }
        return false;
    }
}
