// Stand-in for the device registration SDK's settings (obfuscated names: k, l, m and f switches,
// g_4 its extra params) and its observers: b(listener) adds one to the device registry.
package g.x.b.k;

import platform.device.DeviceRegistry;

public final class e_2 {
    public static volatile boolean k;
    public static volatile boolean l;
    public static volatile boolean m;
    public static volatile boolean f;
    public static volatile Object g_4;

    private e_2() {
    }

    public static void b(DeviceRegistry.Listener listener) {
        DeviceRegistry.addListener(listener);
    }
}
