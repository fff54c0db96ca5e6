// Stand-in for the picture selector library's entry (obfuscated name as the app imports it): the
// activity a selection starts from.
package common.picker.library.core;

import android.app.Activity;

public class RequestDispatcher {
    public final Activity activity;

    public RequestDispatcher(Activity activity) {
        this.activity = activity;
    }
}
