// Stand-in for the APK channel library's signing block parser: finds the APK Signing Block of an
// APK file and reads its id-value pairs (where channel data is written).
package apk.signing;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;

public final class ApkSigningBlockParser {
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static final class Block {
        public final ByteBuffer buffer;
        public final long offset;

        Block(ByteBuffer buffer, long offset) {
            this.buffer = buffer;
            this.offset = offset;
        }
    }

    private ApkSigningBlockParser() {
    }

    public static Block findSigningBlock(FileChannel channel) throws IOException {
        long centralDirOffset = findCentralDirOffset(channel);
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        long sizeInFooter = footer.getLong();
        if (footer.getLong() != MAGIC_LO || footer.getLong() != MAGIC_HI) {
            throw new IOException("no APK Signing Block");
        }
        // This stub takes the block size only from the footer and never compares it with the copy
        // at the block's start, which the APK Signature Scheme's own parser requires to match.
        long start = centralDirOffset - sizeInFooter - 8;
        ByteBuffer block = read(channel, start, (int) (sizeInFooter + 8));
        return new Block(block, start);
    }

    /** The id-value pairs of a block, values as buffers over their bytes. */
    public static LinkedHashMap<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws IOException {
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        LinkedHashMap<Integer, ByteBuffer> values = new LinkedHashMap<>();
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new IOException("bad pair length " + length);
            }
            int id = pairs.getInt();
            byte[] value = new byte[(int) length - 4];
            pairs.get(value);
            values.put(id, ByteBuffer.wrap(value));
        }
        return values;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException {
        long size = channel.size();
        int max = (int) Math.min(size, 0xffff + 22);
        ByteBuffer tail = read(channel, size - max, max);
        for (int i = max - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        throw new IOException("no end of central directory");
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        if (position < 0 || size < 0) {
            throw new IOException("bad offset");
        }
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(buffer, position);
        buffer.flip();
        return buffer;
    }
}
