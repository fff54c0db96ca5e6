// Stand-in for the Gecko SDK's update lock: a package root's update holds the in-process lock of
// its path (lockMap) and the file lock, both given back by release().
package gecko.lock;

import com.bytedance.geckox.utils.FileLock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public class UpdateLock {
    public static final Map<String, Lock> lockMap = new HashMap<>();
    private final String path;
    private final FileLock fileLock;

    public UpdateLock(String path, FileLock fileLock) {
        this.path = path;
        this.fileLock = fileLock;
    }

    public void release() {
        fileLock.release();
        synchronized (lockMap) {
            lockMap.get(path).unlock();
        }
    }
}
