/*
 * Observer of PullFrameResultEnum values for PhoneInputActivity. Each change dismisses any loading
 * dialog. On Success it switches privacy to basic mode, opens //app_home and finishes the
 * activity; on Fail it shows a centred failure toast.
 */
package app.login;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.privacy.toolkit.api.PrivacyControl;
import com.bytedance.router.SmartRouter;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.login.PhoneInputActivity;
import com.zalvolia.android.ecp.login.viewmodel.PullFrameResultEnum;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

public final class PullFrameResultObserver<T> implements Observer<T> {
  public final PhoneInputActivity activity;

  public PullFrameResultObserver(PhoneInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(T it) {
    PhoneInputActivity inputActivity = this.activity;
    // Values must be PullFrameResultEnum or null, or this cast throws ClassCastException.
    PullFrameResultEnum event = (PullFrameResultEnum)it;
    if(PatchProxy.proxy(new Object[]{inputActivity, event}, null, null, true, 11653).isSupported) {
      return;
    }
    Dialog dialog = inputActivity.getLoadingDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
    // Maps null to -1, Success to 1, Fail to 2 and any other value to 0; only 1 and 2 act, so null
    // and other values just dismiss the loading dialog.
    int mapResult = event == null ? -1 : event == PullFrameResultEnum.Success ? 1 : event == PullFrameResultEnum.Fail ? 2 : 0;
    if (mapResult != 1) {
      if (mapResult == 2) {
        CenterToast.showTopResToast(R.string.global_operation_fail, ToastDrawable.TYPE_NONE, 0);
      }
    } else {
      PrivacyControl.getInstance(inputActivity).useBasicMode(true);
      SmartRouter.buildRoute(inputActivity, "//app_home").open();
      inputActivity.finish();
    }
  }
}
