// Stand-in for the hotfix SDK's error for a native library description (so-info.txt) that could
// not be read.
package com.bytedance.hotfix.runtime.exception;

public class SoInfoParseException extends RuntimeException {
    public SoInfoParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
