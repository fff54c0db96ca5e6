// Stand-in for the device registration SDK's ROM check: a Harmony system names its platform
// version in a system property.
package sdk.stats.core.device.rom;

public final class RomHelper {
    private RomHelper() {
    }

    public static boolean isHarmony() {
        return !SysPropHelper.get("hw_sc.build.platform.version").isEmpty();
    }
}
