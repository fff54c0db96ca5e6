/*
 * Answers a dialog button click by passing QUICK_APP_ACTION_COMPLAIN to the stored ValueCallback,
 * whichever button was pressed, since the which argument is never examined.
 */
package app.webview.loader;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.internal.TTWebContext;

public class ComplainDialogListener implements DialogInterface.OnClickListener {
    public final ValueCallback callback;

    public ComplainDialogListener(TTWebContext.d_2 listener, ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onReceiveValue(TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_COMPLAIN);
    }
}
