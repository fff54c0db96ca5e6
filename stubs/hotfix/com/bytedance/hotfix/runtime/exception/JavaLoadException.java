// Stand-in for the hotfix SDK's error for a Java patch that could not be loaded.
package com.bytedance.hotfix.runtime.exception;

public class JavaLoadException extends PatchLoadException {
    public JavaLoadException(String message) {
        super(message, null, 0);
    }

    public JavaLoadException(String message, Throwable cause) {
        super(message, cause, 0);
    }
}
