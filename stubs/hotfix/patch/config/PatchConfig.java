// Stand-in for the hotfix SDK's process config: the process it runs in and whether that is the
// app's main process.
package patch.config;

public final class PatchConfig {
    public static volatile String processName;
    public static volatile boolean isMainProcess;

    private PatchConfig() {
    }
}
