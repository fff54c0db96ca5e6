// Stand-in for the IM SDK's packet coding error: the error code of a failed encode or decode.
package com.bytedance.im.core.internal.queue;

public class CoderException extends Exception {
    public final int code;

    public CoderException(int code) {
        super("coder error " + code);
        this.code = code;
    }
}
