package app.webview.loader;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bytedance.lynx.webview.internal.TTWebContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The quick app requests of each web view: a page's request to open a quick app asks the user
 * (proceed or complain) in a dialog over the page, one dialog at a time per view.
 */
public class QuickAppRegistry {
    public final Object lock = new Object();
    public final Map<Integer, QuickAppRequest> requests = new HashMap<>();

    public static class Holder {
        public static final QuickAppRegistry INSTANCE = new QuickAppRegistry();
    }

    public static class QuickAppRequest {
        private final TTWebContext.d_2 owner = new TTWebContext.d_2();
        private AlertDialog dialog;

        /** Asks the user over the view's page; the answer goes to the callback. */
        public void attach(WebView view, ValueCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = new AlertDialog.Builder(view.getContext())
                        .setMessage(view.getUrl())
                        .setPositiveButton(android.R.string.ok, new QuickAppProceedListener(owner, callback))
                        .setNegativeButton(android.R.string.cancel, new ComplainDialogListener(owner, callback))
                        .setOnCancelListener(new CancelDialogListener(owner, callback))
                        .show();
            });
        }
    }
}
