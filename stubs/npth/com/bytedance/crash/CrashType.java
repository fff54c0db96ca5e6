// Stand-in for the crash reporting SDK's crash kinds; getName() is the kind's name in reports.
package com.bytedance.crash;

import java.util.Locale;

public enum CrashType {
    JAVA, LAUNCH, NATIVE, ANR, ENSURE, ALL;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
