/*
 * Confirm-button handler for logging out. It closes the confirmation dialog and creates the
 * activity's loading dialog if there is none. It passes that dialog to the LogoutProgressSetup
 * function, then calls logout on the account manager.
 */
package app.settings.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator;
import com.zalvolia.android.ecp.app.settings.impl.AppSettingsActivity;
import com.zalvolia.android.ecp.app.settings.impl.LogoutProgressSetup;

import app.dialog.ActionDialog;
import app.dialog.LoadingDialog;

import kotlin.jvm.functions.Function1;

/**
 * 确认退出登录的点击事件
 */
public final class LogoutListener implements ActionDialog.ButtonClickListener {

  public final AppSettingsActivity activity;

  public LogoutListener(AppSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(ActionDialog dialog, int which) {
    if (!PatchProxy.proxy(new Object[]{activity, dialog, new Integer(which)}, null,
        null, true, 285).isSupported) {
      dialog.dismiss();
      Function1 function = LogoutProgressSetup.INSTANCE;
      // Two nested PatchProxy checks guard the loading-dialog step; if either reports handled,
      // that step is skipped but logout below still runs.
      if (!PatchProxy.proxy(new Object[]{activity, function}, null, null, true, 296).isSupported) {
        if (!PatchProxy.proxy(new Object[]{function}, activity, null, false, 290).isSupported) {
          // 按需创建加载弹窗，再交给回调处理
          if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity);
          }
          // The field is read again after the lazy creation and null-checked before the function
          // is invoked with it.
          LoadingDialog loadingDialog = activity.loadingDialog;
          if (loadingDialog != null) {
            function.invoke(loadingDialog);
          }
        }
      }
      // Runs after the loading-dialog step whatever the inner checks return, but only when the
      // outer check did not handle the click.
      AccountManagerDelegator.INSTANCE.logout();
    }
  }
}
