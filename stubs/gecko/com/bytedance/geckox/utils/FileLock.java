// Stand-in for the Gecko SDK's file lock: an exclusive lock on a lock file, held until release().
package com.bytedance.geckox.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class FileLock {
    private final FileChannel channel;
    private final java.nio.channels.FileLock lock;

    private FileLock(FileChannel channel, java.nio.channels.FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Waits for the lock on the file at path, creating the file. */
    public static FileLock f(String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
        return new FileLock(channel, channel.lock());
    }

    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
