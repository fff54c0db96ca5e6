// Stand-in for the APM SDK's shared state: the monitor service reports go to (none until the
// APM SDK sets one, which it doesn't here).
package apm;

import com.bytedance.apm6.IApm6Service;

public final class ApmHelper {
    public static volatile IApm6Service service;
    /** Whether the APM settings start on the shared executor (not here: no APM server). */
    public static volatile boolean enabled;

    private ApmHelper() {
    }
}
