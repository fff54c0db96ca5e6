/*
 * Observer that forwards each Boolean it receives to the activity's updateShowDetailView, unless
 * PatchProxy.proxy reports isSupported, in which case the call is skipped.
 */
package app.settings.notification.viewmodel;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.NotificationSettingsActivity;

public final class NotificationSettingsObserver implements Observer {
    public final NotificationSettingsActivity activity;

    public NotificationSettingsObserver(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        NotificationSettingsActivity activity = this.activity;
        // A non-Boolean value throws ClassCastException here; the cast lets null through unchanged
        // to the activity call.
        Boolean value = (Boolean) o;
        if (!PatchProxy.proxy(new Object[]{activity, value}, null, null, true, 400).isSupported) {
            activity.updateShowDetailView(value);
        }
    }

}
