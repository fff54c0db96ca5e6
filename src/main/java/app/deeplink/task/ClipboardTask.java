/*
 * Runnable that captures the flags, clip data, link and source so that
 * AppHelper.handleClipboardInternal can run later, for example after being posted to another
 * thread.
 */
package app.deeplink.task;

import android.content.ClipData;

import app.deeplink.DeepLinkFlags;
import app.deeplink.util.AppHelper;

public final class ClipboardTask implements Runnable {
    public final DeepLinkFlags context;
    public final ClipData clipData;
    public final String link;
    public final String source;

    public ClipboardTask(DeepLinkFlags context, ClipData clipData, String link, String source) {
        this.context = context;
        this.clipData = clipData;
        this.link = link;
        this.source = source;
    }

    @Override
    public void run() {
        AppHelper.handleClipboardInternal(context, clipData, link, source);
    }
}
