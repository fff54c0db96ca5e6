// Stand-in for the hotfix SDK's patch session: the patches installed for this host version (kept
// in memory for the process), the update requests in progress, and the host version the patches
// were installed under (kept in shared preferences).
package patch.manager;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.bytedance.hotfix.runtime.Options;

import app.base.utils.FileUtils2;
import app.patch.config.PatchEnvironment;
import app.patch.config.PatchInfo;
import app.patch.loader2.Patch;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PatchSession {
    public static final Object lock = new Object();
    public static final Object updateLock = new Object();

    public final Application application;
    public final Factory factory;
    public final Options options;
    public final PatchEnvironment environment;
    public final String externalStorageDirectoryPath;
    public final boolean debugMode;
    public final boolean isMainProcess;
    public final String hostAppVersion;
    public final HostInfo hostInfo;
    public final Map<PatchInfo, Patch> patches = new LinkedHashMap<>();
    public final Map<String, PatchRequest> pendingRequests = new HashMap<>();
    public volatile boolean changed;
    public volatile boolean loaded;

    public PatchSession(Application application, Factory factory, Options options, PatchEnvironment environment,
            String externalStorageDirectoryPath, boolean debugMode) {
        this.application = application;
        this.factory = factory;
        this.options = options;
        this.environment = environment;
        this.externalStorageDirectoryPath = externalStorageDirectoryPath;
        this.debugMode = debugMode;
        this.isMainProcess = true;
        String version = "";
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            version = info.versionName + "_" + info.versionCode;
        } catch (Exception e) {
            PatchLogger.error("PatchSession", "read host version failed. ", e);
        }
        this.hostAppVersion = version;
        this.hostInfo = new HostInfo(application.getSharedPreferences("frankie_host", 0));
    }

    /** The host version the installed patches belong to. */
    public static class HostInfo {
        private final SharedPreferences preferences;
        public String hostVersion;

        HostInfo(SharedPreferences preferences) {
            this.preferences = preferences;
            this.hostVersion = preferences.getString("host_version", "");
        }

        public String getHostVersion() {
            return hostVersion;
        }
    }

    /** Drops the installed patches (the host changed) and starts over under the current host version. */
    public void reset(boolean notify) {
        synchronized (updateLock) {
            patches.clear();
        }
        FileUtils2.delete(factory.getRootDir());
        loadPatches(notify);
    }

    /** Records the host version; the patches of this process are those installed in it. */
    public void loadPatches(boolean notify) {
        hostInfo.preferences.edit().putString("host_version", hostInfo.hostVersion).apply();
        loaded = true;
        changed = notify;
    }

    public void ensureLoaded() {
        if (!loaded) {
            loadPatches(false);
        }
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
