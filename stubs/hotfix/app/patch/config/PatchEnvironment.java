// Stand-in for the hotfix SDK's device environment: the host application, the ABI whose native
// libraries a patch loads (the device's primary ABI) and the host APK's ABIs (-1 until read).
package app.patch.config;

import android.app.Application;
import android.os.Build;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PatchEnvironment {
    public final Application application;
    public int hostAbi = -1;

    public PatchEnvironment(Application application) {
        this.application = application;
    }

    public String getAbi() {
        return Build.SUPPORTED_ABIS[0];
    }

    /** The ABIs that an APK ships native libraries for (its lib/<abi>/ folders). */
    public static Set<String> readAbis(ZipFile zipFile) {
        Set<String> abis = new HashSet<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            String[] parts = entries.nextElement().getName().split("/");
            if (parts.length == 3 && "lib".equals(parts[0])) {
                abis.add(parts[1]);
            }
        }
        return abis;
    }
}
