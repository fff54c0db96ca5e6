// Stand-in for the settings SDK's process name cache.
package app.common.settings.core.config.util;

public final class ProcessNameHolder {
    public static volatile String processName;

    private ProcessNameHolder() {
    }
}
