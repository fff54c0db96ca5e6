/*
 * Relays an asynchronous result to native code: onSuccess and onFailed each hand the stored native
 * pointer plus the value or message to a native method.
 */
package com.zenlafen.painter;

public class Callback<Result> {
    private long mPtr;

    public Callback(long ptr) {
        mPtr = ptr;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public void onFailed(String errMsg) {
        nativeOnFailed(mPtr, errMsg);
    }

    public void onSuccess(Result value) {
        nativeOnSuccess(mPtr, value);
    }

    private native void nativeOnFailed(long ptr, String errMsg);

    private native void nativeOnSuccess(long ptr, Object value);
}
