// Stand-in for the verification (turing) SDK's verify panel: a dialog with the page's web view
// and its fallback view. No verification page can be loaded here, so the fallback shows; closing
// the panel reports the verification as failed with the reason of the close.
package app.verify;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.verify.core.model.VerifyRequest;
import app.verify.dialog.DialogHolder;

import org.json.JSONObject;

public class ReactionPanel2 extends Dialog {
    public final View fallbackView;
    public WebView webView;
    public String closeReason = "";
    private final VerifyRequest request;

    public ReactionPanel2(Activity activity, VerifyRequest request, VerifyCallback callback) {
        super(activity);
        this.request = request;
        FrameLayout root = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.setVisibility(View.GONE);
        root.addView(webView);
        TextView fallback = new TextView(activity);
        fallback.setText("Verification is not available");
        fallbackView = fallback;
        root.addView(fallbackView);
        setContentView(root);
        setOnKeyListener(new VerifyBackKeyListener(this));
        setOnShowListener(dialog -> {
            DialogHolder.instance.setPanel(this);
            VerifyWorker.SingletonHolder.instance.post(8, this);
        });
        setOnDismissListener(dialog -> {
            if (DialogHolder.instance.getPanel() == this) {
                DialogHolder.instance.setPanel(null);
            }
            JSONObject params = new JSONObject();
            try {
                params.put("close_reason", closeReason);
            } catch (Exception ignored) {
                // a plain string value always goes in
            }
            callback.onVerifyFail(2, params);
        });
    }

    /** Reports the panel's request on the worker thread. */
    public void runInBackground() {
        try {
            JSONObject params = new JSONObject();
            params.put("decision_conf", request.decisionConf);
            VerifyStore.report("turing_verify_show", params);
        } catch (Exception e) {
            VerifyStore.log(true, "show " + e);
        }
    }

    public void callJs(String message) {
        WebView view = webView;
        if (view != null && message != null) {
            view.post(() -> view.evaluateJavascript("window.postMessage(" + JSONObject.quote(message) + ")", null));
        }
    }
}
