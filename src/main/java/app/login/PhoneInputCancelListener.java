/*
 * Cancel listener for the phone-input dialog: it takes the activity's view model and cancels its
 * coroutine job when there is one. A PatchProxy check on the listener, and another on the view
 * model, can each end the call early.
 */
package app.login;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.login.PhoneInputActivity;

import kotlinx.coroutines.Job;

import app.login.viewmodel.PhoneInputViewModel;

public final class PhoneInputCancelListener implements DialogInterface.OnCancelListener {
    public final PhoneInputActivity activity;

    public PhoneInputCancelListener(PhoneInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PhoneInputActivity phoneInputActivity = this.activity;
        if(PatchProxy.proxy(new Object[]{phoneInputActivity, dialogInterface}, null, null, true, 11630).isSupported) {
            return;
        }
        PhoneInputViewModel viewModelOf = phoneInputActivity.getViewModel();
        // This check targets the view model itself; if supported, no job is cancelled.
        if(PatchProxy.proxy(new Object[0], viewModelOf, null, false, 11814).isSupported) {
            return;
        }
        // 取消进行中的请求任务
        Job coroutineJob = viewModelOf.getJob();
        if (coroutineJob != null) {
            // A null cause gives the job a default CancellationException; when getJob returns
            // null, nothing happens.
            coroutineJob.cancel(null);
        }
    }
}
