// Stand-in for the webx web container SDK's service lookup; the only service is the web view
// provider.
package lib.sdk.webx;

import lib.sdk.webx.service.webview.WebViewProvider;

public final class ServiceLocator {
    private static final WebViewProvider webViewProvider = new WebViewProvider();

    private ServiceLocator() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> service) {
        if (service == WebViewProvider.class) {
            return (T) webViewProvider;
        }
        throw new IllegalArgumentException("no webx service " + service.getName());
    }
}
