/*
 * Runnable that, when run, starts DownloadNotificationService through the stored context with the
 * stored action as the intent action.
 */
package app.download.dispatch;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.downloader.DownloadReceiver;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

/**
 * 启动DownloadNotificationService。
 */
public class NotificationStarter implements Runnable {
    public final Context context;
    public final String action;

    public NotificationStarter(DownloadReceiver receiver, Context context, String action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        // Any Throwable from building or starting the service is printed rather than thrown, so
        // the thread running this task is not interrupted by it.
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
