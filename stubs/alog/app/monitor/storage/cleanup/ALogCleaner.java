// Stand-in for the ALog SDK's log cleaner: keeps the newest files of the log directory, as many
// as the log config allows, and deletes the older ones.
package app.monitor.storage.cleanup;

import app.logging.LogConfig;
import app.logging.LogManager;

import java.io.File;
import java.util.Arrays;

public final class ALogCleaner {
    private ALogCleaner() {
    }

    public static void clean() {
        LogConfig config = LogManager.config;
        if (config == null || config.logDir == null) {
            return;
        }
        File[] files = new File(config.logDir).listFiles(File::isFile);
        if (files == null || files.length <= config.maxFileCount) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (int i = config.maxFileCount; i < files.length; i++) {
            files[i].delete();
        }
    }
}
