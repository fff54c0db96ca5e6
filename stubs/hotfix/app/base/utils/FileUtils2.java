// Stand-in for the hotfix SDK's file helpers: whether a file is there.
package app.base.utils;

import java.io.File;

public final class FileUtils2 {
    private FileUtils2() {
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
