// Stand-in for androidx core's NotificationManagerCompat under the name the app imports it (it
// makes one from a context); hands on to the real class.
package support.core.app;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class ChatAttendeeItemModel {
    private final NotificationManagerCompat manager;

    public ChatAttendeeItemModel(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }
}
