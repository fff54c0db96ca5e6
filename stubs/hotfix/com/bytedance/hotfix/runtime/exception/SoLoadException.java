// Stand-in for the hotfix SDK's error for a native library patch that could not be loaded
// (code 1: a library's key does not match, 2: a library failed to load).
package com.bytedance.hotfix.runtime.exception;

public class SoLoadException extends PatchLoadException {
    public SoLoadException(String message, int code) {
        super(message, null, code);
    }

    public SoLoadException(String message, Throwable cause) {
        super(message, cause, 0);
    }

    public SoLoadException(String message, Throwable cause, int code) {
        super(message, cause, code);
    }
}
