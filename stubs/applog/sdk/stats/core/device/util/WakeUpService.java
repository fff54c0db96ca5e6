// Stand-in for the device registration SDK's vendor id service, which asks the phone maker's id
// provider for an OAID; there is no such provider here, so there is none.
package sdk.stats.core.device.util;

import android.content.Context;

public final class WakeUpService {
    private static final WakeUpService INSTANCE = new WakeUpService();

    public static WakeUpService getInstance(Context context) {
        return INSTANCE;
    }

    public String getOaid() {
        return null;
    }
}
