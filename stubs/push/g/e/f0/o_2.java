// Stand-in for the push SDK's push service (obfuscated in the app as g.e.f0.o_2): b(params, force)
// starts it with the app log's params; it keeps them and whether it runs.
package g.e.f0;

import java.util.HashMap;
import java.util.Map;

public class o_2 {
    private volatile Map<String, String> params;

    public void b(Map<String, String> params, boolean force) {
        if (this.params == null || force) {
            this.params = new HashMap<>(params);
        }
    }

    public boolean isStarted() {
        return params != null;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
