// Stand-in for the reader SDK's content loader: a document read in blocks instead of from its uri.
package com.zenlafen.ixnevex.reader;

public interface IReaderContentLoader {
    long getTotalSize();

    int load(int offset, byte[] buffer, int length);
}
