// Stand-in for the push SDK's NetStatusReceiver: hears network changes.
package com.bytedance.alliance.event.netreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alliance2.AllianceLog;

public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AllianceLog.logInfo("BDAlliance", "network changed");
    }
}
