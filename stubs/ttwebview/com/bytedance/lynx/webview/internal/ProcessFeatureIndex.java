// Stand-in for the web view SDK's per-process feature switches, each with its index.
package com.bytedance.lynx.webview.internal;

public enum ProcessFeatureIndex {
    ENABLE_UPLOAD_EVENT(0),
    ENABLE_UPLOAD_DATA(1);

    private final int index;

    ProcessFeatureIndex(int index) {
        this.index = index;
    }

    public int value() {
        return index;
    }
}
