// Stand-in for the Gecko SDK's using lock: marks a package version as in use.
package gecko.lock;

import com.bytedance.geckox.utils.FileLock;

public class UsingLock {
    private final FileLock fileLock;

    private UsingLock(FileLock fileLock) {
        this.fileLock = fileLock;
    }

    public static UsingLock acquire(String path) throws Exception {
        return new UsingLock(FileLock.f(path));
    }
}
