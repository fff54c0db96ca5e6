// Stand-in for the downloader SDK's DownloadReceiver: a broadcast it receives (a connectivity or
// notification action) starts the download notification service with that action, off the main
// thread, through the app's NotificationStarter.
package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.dispatch.NotificationStarter;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            new Thread(new NotificationStarter(this, context.getApplicationContext(), intent.getAction())).start();
        }
    }
}
