// Stand-in for the APM SDK's native library switch: its native library can't be loaded here, so
// it stays off.
package perf.core;

public final class WebViewLoader {
    public static volatile boolean enabled;

    private WebViewLoader() {
    }
}
