// Stand-in for the security SDK's config builder (obfuscated names as the app sets them: j the
// mode, b the channel, f the region, e the install id, n extra options).
package device.identity;

import java.util.HashMap;
import java.util.Map;

public class c0 {
    public final String appId;
    public final String license;
    public int j = -1;
    public String b;
    public String f;
    public String e;
    public final Map<String, String> n = new HashMap<>();

    public c0(String appId, String license) {
        this.appId = appId;
        this.license = license;
    }
}
