/*
 * Cancel listener for the personal-setting dialog: it fetches the activity's view model and
 * cancels that model's coroutine job if one is present. Two PatchProxy checks come first, one on
 * the call and one made against the view model; either can stop the cancellation.
 */
package app.login;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.login.PersonalSettingActivity;
import com.zalvolia.android.ecp.login.viewmodel.PersonalSettingViewModel;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class PersonalSettingCancelListener implements DialogInterface.OnCancelListener {
  public final PersonalSettingActivity activity;

  public PersonalSettingCancelListener(PersonalSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface it) {
    PersonalSettingActivity settingActivity = this.activity;
    if(PatchProxy.proxy(new Object[]{settingActivity, it}, null, null, true, 11610).isSupported) {
      return;
    }
    PersonalSettingViewModel model = PersonalSettingActivity.getActivityViewModel(settingActivity);
    // The second check is made with the view model as the receiver; if supported, the job is left
    // running.
    if(PatchProxy.proxy(new Object[0], model, null, false, 11803).isSupported) {
      return;
    }
    // 取消进行中的请求任务
    Job coroutineJob = model.getJob();
    if (coroutineJob != null) {
      // A null job means nothing to cancel; a null cause makes the job use a default
      // CancellationException.
      coroutineJob.cancel((CancellationException) null);
    }
  }
}
