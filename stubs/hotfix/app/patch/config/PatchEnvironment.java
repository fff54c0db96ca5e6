// Stand-in for the hotfix SDK's device environment: the ABI whose native libraries a patch loads
// (the device's primary ABI).
package app.patch.config;

import android.os.Build;

public class PatchEnvironment {
    public String getAbi() {
        return Build.SUPPORTED_ABIS[0];
    }
}
