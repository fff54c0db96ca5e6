// Stand-in for the web view proxy SDK's listener of a proxied web view (the SDK tells it nothing
// here).
package app.sdk.webview.proxy.listener;

public interface WebViewListener {
}
