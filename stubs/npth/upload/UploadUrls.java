// Stand-in for the crash reporting SDK's upload addresses: the crash server can't be had, so the
// address is the one the SDK's config holds (none unless set).
package upload;

import npth.NpthCore;

public final class UploadUrls {
    private UploadUrls() {
    }

    public static String getCrashUploadUrl() {
        return NpthCore.config.crashUploadUrl;
    }
}
