/*
 * Download callback with no members; the constructor argument is discarded.
 */
package app.webview.loader;

import app.download.DownloadManager;

public class ProxyListener implements DownloadManager.DownloadCallback {
    public ProxyListener(DownloadClient listener) {
    }
}
