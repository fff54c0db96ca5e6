// Stand-in for the Gecko SDK's background delete of a package directory.
package gecko.file;

import java.io.File;

public class DeleteFileTask implements Runnable {
    private final File file;

    public DeleteFileTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        delete(file);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
