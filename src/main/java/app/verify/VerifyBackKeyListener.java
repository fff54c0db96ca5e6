/*
 * Handles the back key for the verification dialog. On release it either steps the panel's web
 * view back through its history and consumes the key, or records a close reason first.
 */
package app.verify;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public class VerifyBackKeyListener implements DialogInterface.OnKeyListener {
    public final ReactionPanel2 panel;

    public VerifyBackKeyListener(ReactionPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
            // The fallback check comes first, so web history is never navigated while the fallback
            // view is showing.
            if (panel.fallbackView.getVisibility() == View.VISIBLE) {
                panel.closeReason = "turing_verify_close_fb_system";
            } else if (panel.webView != null && panel.webView.canGoBack()) {
                panel.webView.goBack();
                return true;
            } else {
                panel.closeReason = "back_close";
            }
        }

        // Returning false lets the dialog handle the key as usual. This covers key-down events and
        // releases that only set a reason.
        return false;
    }
}
