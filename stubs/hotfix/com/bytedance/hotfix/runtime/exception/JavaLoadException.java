// Stand-in for the hotfix SDK's error for a Java patch that could not be loaded.
package com.bytedance.hotfix.runtime.exception;

public class JavaLoadException extends Exception {
    public JavaLoadException(String message) {
        super(message);
    }
}
