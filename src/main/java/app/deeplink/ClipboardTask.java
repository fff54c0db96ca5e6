/*
 * Runnable that reads the clipboard with a fresh flags object, then passes the clip data and read
 * start time to DeepLinkHandler.handleClipboard.
 */
package app.deeplink;

import android.content.ClipData;

import app.deeplink.util.AppHelper;

public class ClipboardTask implements Runnable {
    public final DeepLinkHandler handler;

    public ClipboardTask(DeepLinkHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        DeepLinkFlags flags = new DeepLinkFlags();
        try {
            long start = System.currentTimeMillis();
            ClipData clipData = AppHelper.readClipboardData(handler.application, flags);
            handler.handleClipboard(flags, start, clipData);
        } catch (Throwable throwable) {
            // On any throw, it still dispatches an empty result with null clip data, so clipboard
            // handling completes even when reading or matching failed.
            AppHelper.dispatchClipboardHandling(flags, "", "", null);
            throwable.printStackTrace();
        }
    }
}
