/*
 * Cancels the activity's pending create request when the loading dialog is cancelled, by reaching
 * through the activity to its view model and cancelling the coroutine job stored there.
 */
package app.main.frame.actions;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.CreatePersonalVersionActivity;

import com.zalvolia.android.ecp.main.frame.impl.viewmodel.CreatePersonalVersionViewModel;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class CreatePersonalCancelListener implements DialogInterface.OnCancelListener {

    /**
     * The listener keeps a strong reference to this activity, and the activity's view model holds
     * the create job.
     */
    public final CreatePersonalVersionActivity activity;

    public CreatePersonalCancelListener(CreatePersonalVersionActivity createPersonalVersionActivity) {
        activity = createPersonalVersionActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CreatePersonalVersionActivity activity = this.activity;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{activity, dialogInterface}, null, null, true, 11926).isSupported) {
            CreatePersonalVersionViewModel viewModel = activity.getViewModel();
            // A second proxy check, keyed on the view model, guards the cancel step on its own, so
            // a patch can replace just that part.
            if (!PatchProxy.proxy(new Object[0], viewModel, null, false, 12667).isSupported) {
                // Cancel the running create request, if any.
                Job createJob = viewModel.createJob;
                // A null job means no request has started, and then nothing is cancelled. Passing
                // a null cause makes the job use a default cancellation exception.
                if (createJob != null) {
                    createJob.cancel((CancellationException) null);
                }
            }
        }
    }
}
