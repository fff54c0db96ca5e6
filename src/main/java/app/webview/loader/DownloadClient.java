package app.webview.loader;

/**
 * What a module download is made for; the download's callback is handed one.
 */
public interface DownloadClient {
}
