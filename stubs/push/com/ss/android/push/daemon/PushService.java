// Stand-in for the push SDK's PushService: the push service process; the channel isn't on this host.
package com.ss.android.push.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
