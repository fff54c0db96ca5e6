// Stand-in for the PDF library's block loader: a document read in blocks instead of from a file.
package com.shockwave.pdfium;

public interface IBlockLoader {
    long getTotalSize();

    int load(int offset, byte[] buffer, int length);
}
