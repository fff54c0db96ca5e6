// Stand-in for the security SDK's app context holder: nothing in the app sets it, so it takes the
// app's context from the app's own config holder.
package device.identity;

import android.content.Context;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public final Context context = AppConfigDelegate.INSTANCE.getContext();

    private AppContextHolder() {
    }
}
