// Stand-in for the push SDK's NotifyIntentService: shows the push channel's notifications; the channel isn't on this host.
package com.ss.android.message;

import android.app.IntentService;
import android.content.Intent;

public class NotifyIntentService extends IntentService {
    public NotifyIntentService() {
        super("NotifyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
