// Stand-in for the RTC engine SDK's native library helper: loads a library by name (an
// UnsatisfiedLinkError when the host lacks it, as it does here).
package app.sdk.base.runtime.library;

public final class DownloadStatusHelper {
    private DownloadStatusHelper() {
    }

    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
