// Stand-in for the analytics SDK's log service: whether it is ready, and its cached data handed
// on once it is (AppLog keeps events as they come, so nothing waits in a cache here).
package com.ss.android.common.applog;

public final class ApplogServiceImpl {
    public static volatile boolean isServicePrepared;

    private ApplogServiceImpl() {
    }

    public static void handleCachedData() {
    }
}
