// Stand-in for the push SDK's ForegroundChecker: the same foreground state as AppLifecycle.
package app.base.support.lifecycle.foreground;

import sdk.support.core.app.lifecycle.AppLifecycle;

public final class ForegroundChecker {
    public static AppLifecycle getInstance() {
        return AppLifecycle.getInstance();
    }
}
