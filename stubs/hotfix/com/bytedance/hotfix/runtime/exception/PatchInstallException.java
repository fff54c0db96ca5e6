// Stand-in for the hotfix SDK's error for a patch that could not be installed (code 1: its
// signature is not the app's).
package com.bytedance.hotfix.runtime.exception;

public class PatchInstallException extends Exception {
    public final int code;

    public PatchInstallException(String message) {
        this(message, 0);
    }

    public PatchInstallException(String message, int code) {
        super(message);
        this.code = code;
    }

    public PatchInstallException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }
}
