// Stand-in for the crash reporting SDK's core state: the application it runs in (set by Npth.init),
// its config, the app's common params and the id of this app start.
package npth;

import android.content.Context;

import com.bytedance.crash.ICommonParams;
import com.bytedance.crash.Npth;

import java.util.UUID;

public final class NpthCore {
    /** The SDK's switches and the crash server's addresses (none is given here). */
    public static final class Config {
        public volatile boolean debugMode;
        public volatile String launchCrashUploadUrl;
        public volatile String crashUploadUrl;

        public boolean isDebugMode() {
            return debugMode;
        }

        public String getLaunchCrashUploadUrl() {
            return launchCrashUploadUrl;
        }
    }

    public static final Config config = new Config();
    public static volatile Context applicationContext;
    private static final String currentUuid = UUID.randomUUID().toString();

    private NpthCore() {
    }

    public static ICommonParams getCommonParams() {
        return Npth.getCommonParams();
    }

    /** The id of this app start: its dumps go in a directory of that name. */
    public static String getCurrentUuid() {
        return currentUuid;
    }
}
