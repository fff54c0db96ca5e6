package network;

import android.system.Os;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Robolectric answers Os.lseek and Os.read on a file descriptor without touching the file; this
 * shadow does them on the file, as a device does.
 */
@Implements(Os.class)
public class FileOsShadow {
    private static FileChannel channel(FileDescriptor fd) {
        return new FileInputStream(fd).getChannel();
    }

    @Implementation
    protected static long lseek(FileDescriptor fd, long offset, int whence) throws IOException {
        FileChannel channel = channel(fd);
        long base = whence == OsConstants.SEEK_END ? channel.size() : whence == OsConstants.SEEK_CUR ? channel.position() : 0;
        channel.position(base + offset);
        return base + offset;
    }

    @Implementation
    protected static int read(FileDescriptor fd, byte[] bytes, int byteOffset, int byteCount) throws IOException {
        int read = channel(fd).read(ByteBuffer.wrap(bytes, byteOffset, byteCount));
        return Math.max(read, 0);
    }
}
