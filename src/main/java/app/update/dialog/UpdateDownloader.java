/*
 * Holds state for an update download: the context, a weak reference to its task, progress info and
 * flags; cancelled is volatile so other threads see its writes.
 */
package app.update.dialog;

import android.content.Context;

import java.lang.ref.WeakReference;

public class UpdateDownloader {
    public final Context context;
    public WeakReference<DownloadTask> threadRef;
    public int state;
    public DownloadState2 progressInfo;
    public boolean paused;
    public volatile boolean cancelled;

    public UpdateDownloader(Context context) {
        this.context = context;
    }

    public static class DownloadState2 {
        public boolean ready;
    }
}
