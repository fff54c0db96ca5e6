// Stand-in for the hotfix SDK's error for a patch that could not be loaded.
package com.bytedance.hotfix.runtime.exception;

public class PatchLoadException extends Exception {
    public final int code;

    public PatchLoadException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
