// Stand-in for the push SDK's DeviceUtils: tells the device's system apart; always Android here.
package app.deeplink.util;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isHarmonyOs() {
        return false;
    }
}
