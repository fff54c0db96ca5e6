// Stand-in for the device registration SDK's system property reader.
package sdk.stats.core.device.rom;

public final class SysPropHelper {
    private SysPropHelper() {
    }

    /** The system property, or "" when it can't be read. */
    public static String get(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}
