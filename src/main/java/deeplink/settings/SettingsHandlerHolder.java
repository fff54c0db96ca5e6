package deeplink.settings;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.deeplink.util.AppHelper;

/**
 * The handler that refreshes the deeplink settings: message 37, queued by each fetch for the
 * interval the settings give, runs the next fetch.
 */
public final class SettingsHandlerHolder {
    public static final String TAG = "DeepLinkSettings";

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 37) {
                AppHelper.runOnExecutor(new SettingsFetchTask());
            }
        }
    };

    private SettingsHandlerHolder() {
    }
}
