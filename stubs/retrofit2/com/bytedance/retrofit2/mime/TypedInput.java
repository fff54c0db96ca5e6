// Stand-in for ByteDance's retrofit fork TypedInput: a body to read, with its content type.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
