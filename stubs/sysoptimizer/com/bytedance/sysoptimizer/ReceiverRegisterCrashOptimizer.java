// Stand-in for the system optimizer library's fallback receiver registration: its switch is off
// on this host, so callers keep the framework's own registerReceiver and its errors.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegisterCrashOptimizer {
    private ReceiverRegisterCrashOptimizer() {
    }

    public static boolean fixedOpen() {
        return false;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return null;
    }
}
