/*
 * Click listener that finishes VerifyActivity when its back control is clicked, unless a supported
 * PatchProxy result intercepts the call first.
 */
package app.login;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.login.VerifyActivity;

public final class VerifyBackClickListener implements View.OnClickListener {
  public final VerifyActivity activity;

  public VerifyBackClickListener(VerifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    VerifyActivity verifyActivity = this.activity;
    if(PatchProxy.proxy(new Object[]{verifyActivity, it}, null, null, true, 11658).isSupported) {
      return;
    }
    verifyActivity.finish();
  }
}
