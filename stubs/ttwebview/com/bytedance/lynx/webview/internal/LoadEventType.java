// Stand-in for the web view SDK's load event types: the ones the app's loader reports.
package com.bytedance.lynx.webview.internal;

public enum LoadEventType {
    OnLoad_Success
}
