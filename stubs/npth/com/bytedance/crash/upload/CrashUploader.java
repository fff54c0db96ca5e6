// Stand-in for the crash reporting SDK's uploader: only the network kinds it tags reports with.
package com.bytedance.crash.upload;

public final class CrashUploader {
    private CrashUploader() {
    }

    public enum NetworkType {
        NONE, MOBILE, MOBILE_2G, MOBILE_3G, WIFI, MOBILE_4G, MOBILE_5G
    }
}
