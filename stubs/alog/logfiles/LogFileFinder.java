// Stand-in for the ALog SDK's file finder: the log files of a directory (the log config's when
// none is given) whose name starts with the prefix (any when none) and that were last written
// between startMs and endMs.
package logfiles;

import app.logging.LogConfig;
import app.logging.LogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LogFileFinder {
    private LogFileFinder() {
    }

    public static List<File> find(String dir, String prefix, long startMs, long endMs) {
        List<File> found = new ArrayList<>();
        LogConfig config = LogManager.config;
        String path = dir != null ? dir : config != null ? config.logDir : null;
        File[] files = path == null ? null : new File(path).listFiles(File::isFile);
        if (files == null) {
            return found;
        }
        for (File file : files) {
            long modified = file.lastModified();
            if ((prefix == null || file.getName().startsWith(prefix)) && modified >= startMs && modified <= endMs) {
                found.add(file);
            }
        }
        return found;
    }
}
