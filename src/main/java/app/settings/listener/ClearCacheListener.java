/*
 * Confirm-button handler for clearing the cache: it closes the dialog first, then gets the
 * settings activity's view model and asks it to clear the cache.
 */
package app.settings.listener;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.app.settings.impl.AppSettingsActivity;
import com.zalvolia.android.ecp.app.settings.impl.viewmodel.AppSettingsViewModel;

import app.dialog.ActionDialog;

/**
 * 确认清除缓存的点击事件：关闭弹窗并清除缓存
 */
public final class ClearCacheListener implements ActionDialog.ButtonClickListener {

    public final AppSettingsActivity activity;

    public ClearCacheListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ActionDialog dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{activity, dialog, new Integer(which)}, null,
                null, true, 281).isSupported) {
            dialog.dismiss();
            // The model is fetched from the activity at click time, so the listener holds only the
            // activity.
            AppSettingsViewModel model = AppSettingsActivity.getViewModel(activity);
            // This second check is made on the model instance; when it reports handled, the dialog
            // is still closed but clearCache is not called.
            if (!PatchProxy.proxy(new Object[0], model, null, false, 447).isSupported) {
                // 在 ViewModel 的协程作用域中启动清除缓存
                model.clearCache();
            }
        }
    }
}
