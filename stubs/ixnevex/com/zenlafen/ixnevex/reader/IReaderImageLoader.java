// Stand-in for the reader SDK's image loader: a document's image by its uri.
package com.zenlafen.ixnevex.reader;

import android.graphics.Bitmap;

public interface IReaderImageLoader {
    Bitmap load(String uri);
}
