// Stand-in for the hotfix SDK's installer: its inputs, the failure hand-off to the listener and
// the install record (a file naming the patch's parts, written once extraction is done).
package app.module.patch.manager.installer;

import android.app.Application;

import com.bytedance.hotfix.runtime.Options;
import com.bytedance.hotfix.runtime.exception.PatchInstallException;

import app.patch.config.PatchEnvironment;
import app.patch.config.PatchExtractor;
import patch.manager.Factory;
import patch.manager.PatchInstallListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * finishInstall ignores its application and options arguments and writes install.info into
 * installDir as dex=true or false and libraries=<count>; installDir must already exist, or
 * FileWriter throws.
 */
public class PatchInstaller {
    public final Application application;
    public final File patchFile;
    public final File installDir;
    public final Options options;
    public final PatchEnvironment environment;
    public final Factory factory;

    public PatchInstaller(Application application, File patchFile, File installDir, Options options,
            PatchEnvironment environment, Factory factory) {
        this.application = application;
        this.patchFile = patchFile;
        this.installDir = installDir;
        this.options = options;
        this.environment = environment;
        this.factory = factory;
    }

    public void notifyFailure(PatchInstallListener listener, PatchInstallException e) {
        listener.onFailure(e);
    }

    public void finishInstall(Application application, PatchExtractor extractor, Options options) throws IOException {
        try (FileWriter writer = new FileWriter(new File(installDir, "install.info"))) {
            writer.write("dex=" + (extractor.dexFile != null) + "\nlibraries=" + extractor.libraries.size() + "\n");
        }
    }

    public static class InstallResult {
        public File installDir;
        public boolean hasDex;
        public File dexFile;
        public boolean hasLibraries;
        public File libraryDir;
    }
}
