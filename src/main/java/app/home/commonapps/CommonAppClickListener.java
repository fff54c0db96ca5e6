/*
 * Click handler that opens the route "//commonly_apps" through SmartRouter.
 */
package app.home.commonapps;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.router.SmartRouter;
import com.zalvolia.android.ecp.home.modelview.CommonAppView;

public final class CommonAppClickListener implements View.OnClickListener {
  public final CommonAppView commonAppView;

  public CommonAppClickListener(CommonAppView commonAppView) {
    this.commonAppView = commonAppView;
  }

  @Override
  public final void onClick(View view) {
    // The context comes from the CommonAppView held since construction, not from the clicked view
    // passed in.
    if (!PatchProxy.proxy(new Object[]{commonAppView, view}, null, null, true, 7939).isSupported)
      SmartRouter.buildRoute(commonAppView.getContext(), "//commonly_apps").open();
  }
}
