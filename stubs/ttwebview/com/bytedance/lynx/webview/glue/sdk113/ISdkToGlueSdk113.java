// Stand-in for the web view SDK's glue interface (version 113): a finished url safety check.
package com.bytedance.lynx.webview.glue.sdk113;

public interface ISdkToGlueSdk113 {
    void onUrlCheckDone(boolean notSafe, int errorCode, String originUrl, long notSafeType, long userWant, String threadId);
}
