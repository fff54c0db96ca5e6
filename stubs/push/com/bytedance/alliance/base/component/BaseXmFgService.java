// Stand-in for the push SDK's BaseXmFgService: the base of the services partner apps start to wake this one.
package com.bytedance.alliance.base.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseXmFgService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
