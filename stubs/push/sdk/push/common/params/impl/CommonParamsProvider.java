// Stand-in for the push SDK's CommonParamsProvider: the params every push request carries.
package sdk.push.common.params.impl;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class CommonParamsProvider {
    /** A new map each call, so a caller may add its own params. */
    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_platform", "android");
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        return params;
    }
}
