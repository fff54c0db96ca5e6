package app.webview.loader;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.internal.TTWebContext;

public class QuickAppProceedListener implements DialogInterface.OnClickListener {
    public final ValueCallback callback;

    public QuickAppProceedListener(TTWebContext.d_2 webContext, ValueCallback callback) {
        this.callback = callback;
    }

    /**
     * Every click reports PROCEED, whichever button was clicked. The dialog is not dismissed here.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.callback.onReceiveValue(TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_PROCEED);
    }
}
