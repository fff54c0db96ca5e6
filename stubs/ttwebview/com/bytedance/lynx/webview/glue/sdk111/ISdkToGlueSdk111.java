// Stand-in for the web view SDK's glue interface (version 111): the crash info of the loaded engine.
package com.bytedance.lynx.webview.glue.sdk111;

import java.util.Map;

public interface ISdkToGlueSdk111 {
    Map<String, String> getCrashInfo();

    /** Tells the engine that the app's app info getter is there. */
    void notifyAppInfoGetterAvailable();
}
