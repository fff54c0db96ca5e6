// Stand-in for ByteHook, the native PLT hook library: native code can't be loaded here, so init
// hooks nothing.
package com.bytedance.android.bytehook;

import android.util.Log;

public final class ByteHook {
    private ByteHook() {
    }

    public static void init() {
        Log.i("ByteHook", "no native hook library");
    }
}
