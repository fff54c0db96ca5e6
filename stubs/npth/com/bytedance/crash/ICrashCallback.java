// Stand-in for the crash reporting SDK's crash callback: told of a crash of the kind it was
// registered for.
package com.bytedance.crash;

public interface ICrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
