// Stand-in for the hotfix SDK's extractor: unpacks a patch archive into its install folder, its
// classes.dex as patch.dex and the native libraries of the device's ABI (lib/<abi>/) into
// c/lib/<abi>/ with the so-info.txt that describes them.
package app.patch.config;

import com.bytedance.hotfix.runtime.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Of each archive entry, extract keeps classes.dex, so-info.txt and files sitting directly under
 * lib/<abi>/; with abi arm64-v8a, lib/arm64-v8a/libx.so lands at c/lib/arm64-v8a/libx.so and is
 * listed in libraries, while lib/arm64-v8a/sub/liby.so and other ABIs are skipped.
 */
public class PatchExtractor {
    public final File patchFile;
    public final PatchEnvironment environment;
    public final File installDir;
    public final Options options;
    public File dexFile;
    public File libraryDir;
    public final List<File> libraries = new ArrayList<>();

    public PatchExtractor(File patchFile, PatchEnvironment environment, File installDir, Options options) {
        this.patchFile = patchFile;
        this.environment = environment;
        this.installDir = installDir;
        this.options = options;
    }

    public void extract() throws IOException {
        String libPrefix = "lib/" + environment.getAbi() + "/";
        libraryDir = new File(installDir, "c/" + libPrefix);
        try (ZipFile zip = new ZipFile(patchFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                if ("classes.dex".equals(name)) {
                    dexFile = copy(zip, entry, new File(installDir, "patch.dex"));
                } else if ("so-info.txt".equals(name)) {
                    copy(zip, entry, new File(installDir, "so-info.txt"));
                } else if (name.startsWith(libPrefix) && name.indexOf('/', libPrefix.length()) < 0) {
                    libraries.add(copy(zip, entry, new File(libraryDir, name.substring(libPrefix.length()))));
                }
            }
        }
    }

    private static File copy(ZipFile zip, ZipEntry entry, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return target;
    }
}
