// Stand-in for the verification (turing) SDK's manager. The verification page comes from the
// SDK's server, which can't be had: a request shows the panel with its fallback view, and
// closing it reports the verification as failed.
package app.verify;

import android.app.Activity;

import app.verify.core.DialogController;
import app.verify.core.VerifyService;
import app.verify.core.model.VerifyRequest;

import com.bytedance.bdturing.BdTuringConfig;

public class VerifyManager {
    public static class DialogHolder {
        public static final VerifyManager instance = new VerifyManager();
    }

    public BdTuringConfig config;
    public boolean initialized;
    public DialogController dialogController;
    private VerifyService verifyService;

    public void setDialogController(DialogController controller) {
        this.dialogController = controller;
    }

    public void setVerifyService(VerifyService service) {
        this.verifyService = service;
    }

    public void show(Activity activity, VerifyRequest request, VerifyCallback callback) {
        if (!initialized || activity == null || activity.isFinishing()) {
            callback.onVerifyFail(1, null);
            return;
        }
        ReactionPanel2 panel = new ReactionPanel2(activity, request, callback);
        dialogController.dialog = panel;
        panel.show();
    }
}
