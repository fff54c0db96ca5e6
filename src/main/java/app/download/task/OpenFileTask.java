/*
 * Runnable that closes the downloader's dialog, logs the file path next to its parsed Uri, and
 * asks the reader to open that Uri in the Context it was built with.
 */
package app.download.task;

import android.content.Context;
import android.net.Uri;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.app.downloader.impl.DownloaderApiImpl;
import com.zalvolia.android.ecp.reader.api.ReaderDelegate;

/**
 * 定义一个 Task 用于打开文件
 */
public final class OpenFileTask implements Runnable {

    public final DownloaderApiImpl downloader;
    public final String filePath;
    public final Context context;

    public OpenFileTask(
            DownloaderApiImpl downloader,
            String filePath,
            Context context
    ) {
        this.downloader = downloader;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public final void run() {
        // Nothing runs when the PatchProxy check reports the call as handled. Uri.parse does not
        // validate: a bare path such as /sdcard/a.pdf gives a Uri with no scheme, and the reader
        // receives it unchanged.
        if (!PatchProxy.proxy(new Object[]{downloader, filePath, context}, null, null, true, 158).isSupported) {
            downloader.dismissDialog();
            Uri uri = Uri.parse(filePath);
            LogDelegator.INSTANCE.d("DownloaderApiImpl", "filePath=" + filePath + ", uri=" + uri);
            ReaderDelegate.INSTANCE.openFile(context, uri);
        }
    }
}
