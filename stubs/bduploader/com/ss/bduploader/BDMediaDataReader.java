// Stand-in for the uploader SDK's BDMediaDataReader: how the uploader reads file i (getValue key 0
// is its size, key 1 its CRC32).
package com.ss.bduploader;

public interface BDMediaDataReader {
    int open(int fileIndex);

    long getValue(int fileIndex, int key);

    int read(int fileIndex, long offset, byte[] data, int size);

    int close(int fileIndex);
}
