// Stand-in for the app update SDK's dialog config: the activity its dialog shows on and the
// interval between two dialogs (milliseconds; 0 until the app sets one).
package app.update.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class DialogConfig {
    public WeakReference<Activity> activityRef;
    public long interval;
}
