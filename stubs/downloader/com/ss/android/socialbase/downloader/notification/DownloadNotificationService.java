// Stand-in for the downloader SDK's DownloadNotificationService: the service that keeps download
// notifications; here it only records the last action it was started with.
package com.ss.android.socialbase.downloader.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadNotificationService extends Service {
    public static volatile String lastAction;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastAction = intent == null ? null : intent.getAction();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
