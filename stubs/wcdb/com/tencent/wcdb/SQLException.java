// Stand-in for WCDB's SQLException: an error of the IM database (on Robolectric's SQLite).
package com.tencent.wcdb;

public class SQLException extends RuntimeException {
    public SQLException(String message, Throwable cause) {
        super(message, cause);
    }
}
