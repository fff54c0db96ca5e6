// Stand-in for the web view SDK's version, as it registers with crash reporting.
package com.bytedance.lynx.webview.sdkadapt;

public final class Version {
    public static final String c = "0.0.0";

    private Version() {
    }
}
