// Stand-in for the crash reporting SDK's provider of user data added to crash reports.
package com.bytedance.crash;

import java.util.Map;

public interface AttachUserData {
    Map<? extends Object, ? extends Object> getUserData(CrashType type);
}
