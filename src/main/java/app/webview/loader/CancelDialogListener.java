/*
 * Answers a cancelled dialog by passing QUICK_APP_ACTION_PROCEED to the stored ValueCallback, so
 * dismissing the dialog without choosing a button still delivers an action, namely to proceed.
 */
package app.webview.loader;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.internal.TTWebContext;

public class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final ValueCallback callback;

    public CancelDialogListener(TTWebContext.d_2 listener, ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.onReceiveValue(TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_PROCEED);
    }
}
