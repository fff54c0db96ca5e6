// Stand-in for the reader SDK's search client (the PDF view's search handle keeps it).
package com.zenlafen.ixnevex.reader;

public interface IReaderSearchClient {
}
