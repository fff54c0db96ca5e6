// Stand-in for the web view SDK's receiver of its MSACTION broadcast, which asks the loaded engine
// to act; no engine is loaded here, so the broadcast is only logged.
package com.bytedance.lynx.webview.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MSReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("TT_WEBVIEW", "MSReceiver: " + intent.getAction());
    }
}
