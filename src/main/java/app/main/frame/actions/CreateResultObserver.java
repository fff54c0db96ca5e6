/*
 * Reacts to each create result posted for the personal-version activity. While creation runs, a
 * loading dialog is shown. On success the dialog is closed and the home route opened; on failure
 * the dialog is closed and a failure toast shown. The dialog is shared through the activity's
 * loadingDialog field: it is built on the first in-progress result and reused afterwards. Its
 * cancel listener cancels the create job, so backing out of the dialog stops the request.
 */
package app.main.frame.actions;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.router.SmartRouter;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity;
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.CreateResultEnum;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

import app.dialog.LoadingDialog;

public final class CreateResultObserver implements Observer {

    public final CreatePersonalVersionActivity activity;

    public CreateResultObserver(CreatePersonalVersionActivity createPersonalVersionActivity) {
        activity = createPersonalVersionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CreatePersonalVersionActivity activity = this.activity;
        CreateResultEnum result = (CreateResultEnum) obj;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{activity, result}, null, null, true, 11932).isSupported) {
            int i;
            // A null result maps to -1, which matches none of the branches, so a null value does
            // nothing.
            if (result == null) {
                i = -1;
            } else {
                // The switch map turns the enum's ordinal into branch number 1, 2 or 3. Any other
                // number falls through every check and is ignored.
                i = CreatePersonalVersionActivity.WhenMappings.$SwitchMap$com$esc$android$ecp$main$frame$impl$viewmodel$CreateResultEnum[result.ordinal()];
            }
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // Creation failed.
                        Dialog loadingDialog = activity.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        CenterToast.showTopResToast(R.string.global_operation_fail, ToastDrawable.TYPE_NONE, 0);
                    }
                } else {
                    // Creation succeeded: go to the home page.
                    Dialog loadingDialog = activity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    SmartRouter.buildRoute(activity, "//app_home").open();
                }
            } else {
                // Creation in progress: show the loading dialog, creating it once.
                if (activity.loadingDialog == null) {
                    LoadingDialog loadingDialog = new LoadingDialog(activity);
                    loadingDialog.setTip(R.string.global_loading);
                    // Cancelling the dialog reaches the view model's create job through this
                    // listener, so the user can abort a running request.
                    loadingDialog.setOnCancelListener(new CreatePersonalCancelListener(activity));
                    activity.loadingDialog = loadingDialog;
                }
                // This reads the dialog back from the field rather than a local, so a newly built
                // dialog and a reused one are both shown by the same call.
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        }
    }
}
