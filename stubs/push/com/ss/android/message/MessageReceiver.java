// Stand-in for the push SDK's MessageReceiver: the push process's system broadcast receiver; the push channel isn't on this host.
package com.ss.android.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
