// Stand-in for the downloader SDK's DownloadHandleService: the service other processes notify
// about a download (action PROCESS_NOTIFY with extra_download_id); here it keeps the last id.
package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadHandleService extends Service {
    public static volatile int lastNotifiedId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.ss.android.downloader.action.PROCESS_NOTIFY".equals(intent.getAction())) {
            lastNotifiedId = intent.getIntExtra("extra_download_id", 0);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
