/*
 * Observer that turns a notification update result into a top toast: a success text for Success,
 * an error text for Fail, and nothing for null or any other constant. One shared instance serves
 * every observation; it has no instance fields, so sharing it carries no state between results.
 */
package app.settings.notification.viewmodel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.NotificationSettingsActivity;
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.UpdateNotificationResultEnum;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

/**
 * 监听更新结果
 */
public final class NotificationUpdateResultObserver implements Observer {

    public static final NotificationUpdateResultObserver instance = new NotificationUpdateResultObserver();

    @Override
    public final void onChanged(Object o) {
        UpdateNotificationResultEnum result = (UpdateNotificationResultEnum) o;
        if (!PatchProxy.proxy(new Object[]{result}, null, null, true, 394).isSupported) {
            int index;
            if (result == null) {
                // Null maps to -1, which matches neither toast branch, so no toast is shown.
                index = -1;
            } else {
                // Updating is 1, Fail 2 and Success 3.
                index = result == UpdateNotificationResultEnum.Fail ? 2 : result == UpdateNotificationResultEnum.Success ? 3 : 1;
            }
            // Any constant other than Fail or Success gets index 1 and reaches neither toast.
            if (index != 2) {
                if (index == 3) {
                    CenterToast.showTopResToast(R.string.calendar_edit_success_tip, ToastDrawable.TYPE_NONE, 0);
                }
            } else {
                CenterToast.showTopResToast(R.string.calendar_edit_error_tip, ToastDrawable.TYPE_NONE, 0);
            }
        }
    }
}
