// Stand-in for the reader SDK's mark client (the PDF view's mark handle keeps it).
package com.zenlafen.ixnevex.reader;

public interface IReaderMarkClient {
}
