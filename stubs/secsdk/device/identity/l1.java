// Stand-in for the security SDK's loader: its native engine and models can't be had here, so it
// only keeps the config it was started with.
package device.identity;

import android.content.Context;

public final class l1 {
    public static volatile Object config;

    private l1() {
    }

    public static void c(Context context, Object options, String... models) {
        config = options;
    }
}
