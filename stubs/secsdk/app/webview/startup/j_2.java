// Stand-in for the security SDK's manager per app id (obfuscated names: p(aid) the manager, a its
// reporter: c the device id, a the install id, b a report scene). Nothing is reported here; the
// reporter keeps what it was told.
package app.webview.startup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class j_2 {
    private static final Map<String, j_2> managers = new ConcurrentHashMap<>();
    public final Reporter a = new Reporter();

    public static j_2 p(String appId) {
        j_2 manager = managers.get(appId);
        if (manager == null) {
            manager = new j_2();
            managers.put(appId, manager);
        }
        return manager;
    }

    public static final class Reporter {
        public volatile String deviceId;
        public volatile String installId;
        public volatile String scene;

        public void c(String deviceId) {
            this.deviceId = deviceId;
        }

        public void a(String installId) {
            this.installId = installId;
        }

        public void b(String scene) {
            this.scene = scene;
        }
    }
}
