// Stand-in for the hotfix SDK's file helpers: whether a file is there, deleting a file or folder,
// and making an empty folder.
package app.base.utils;

import java.io.File;

public final class FileUtils2 {
    private FileUtils2() {
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** An empty folder at dir (what was there before is removed). */
    public static void prepareDir(File dir) {
        if (dir.exists()) {
            delete(dir);
        }
        dir.mkdirs();
    }
}
