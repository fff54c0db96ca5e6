// Stand-in for the push SDK's AppLifecycle: whether the app is in the foreground, from the app's activity stack.
package sdk.support.core.app.lifecycle;

import app.lifecycle.AppStateListener;

import com.bytedance.edu.activitystack.api.EduActivityStack;

public class AppLifecycle implements AppStateListener {
    private static volatile AppLifecycle instance;
    private volatile boolean foreground;

    /** The first call starts listening to the app's activity stack. */
    public static AppLifecycle getInstance() {
        if (instance == null) {
            synchronized (AppLifecycle.class) {
                if (instance == null) {
                    AppLifecycle lifecycle = new AppLifecycle();
                    lifecycle.foreground = EduActivityStack.INSTANCE.getTopActivity() != null;
                    EduActivityStack.INSTANCE.addListener(lifecycle);
                    instance = lifecycle;
                }
            }
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onForeground() {
        foreground = true;
    }

    @Override
    public void onBackground() {
        foreground = false;
    }
}
