// Stand-in for the device registration SDK's app info: the app id (0 until known) and who
// provides it.
package platform.device.info;

import platform.common.AidProvider;

public final class AppInfo {
    public static volatile int appId;
    public static volatile AidProvider aidProvider;

    private AppInfo() {
    }
}
