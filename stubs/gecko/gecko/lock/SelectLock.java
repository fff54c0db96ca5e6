// Stand-in for the Gecko SDK's select lock: held while a package version is chosen.
package gecko.lock;

import com.bytedance.geckox.utils.FileLock;

public class SelectLock {
    private final FileLock fileLock;

    private SelectLock(FileLock fileLock) {
        this.fileLock = fileLock;
    }

    public static SelectLock acquire(String path) throws Exception {
        return new SelectLock(FileLock.f(path));
    }

    public void release() {
        fileLock.release();
    }
}
