// Stand-in for the reader SDK's global config: where its native libraries are (none are shipped
// here, so no path) and the app's report listener, if it sets one.
package com.zenlafen.ixnevex;

import org.json.JSONObject;

public final class IxneVexConfig {
    /** Hears every reader's reports. */
    public interface ReportListener {
        void onReport(String name, JSONObject output);
    }

    private static volatile ReportListener reportListener;
    private static volatile String nativeLibraryPath;

    private IxneVexConfig() {
    }

    public static ReportListener getReportListener() {
        return reportListener;
    }

    public static void setReportListener(ReportListener listener) {
        reportListener = listener;
    }

    public static String getNativeLibraryPath() {
        return nativeLibraryPath;
    }
}
