/*
 * Counts started, non-forbidden activities through an ActivityLifecycleCallbacks object that the
 * app must register for the count to move; when the count leaves zero, a DeepLinkDispatchTask for
 * the starting activity is posted to the main looper. The callbacks object shares the outer
 * instance's handler and count.
 */
package app.deeplink;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility;

import java.util.List;

/**
 * Follows the app's activities and tells frontCallback, on the main handler, each time the app
 * comes to the front (its first started activity). Activities the host lists as forbidden are
 * not counted.
 */
public final class DeepLinkCallbacks {
    public interface Callback2 {
        void onFront(Activity activity);
    }

    public static final class Holder {
        /**
         * Created on first access of Holder, through class initialisation, so it is built once
         * without explicit locking.
         */
        public static final DeepLinkCallbacks instance = new DeepLinkCallbacks();
    }

    public volatile Callback2 frontCallback;
    public final CallbackOwner lifecycleCallbacks = new CallbackOwner(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Started, not yet stopped, non-forbidden activities; it is never decremented below zero.
     */
    private int startedCount;

    public static final class CallbackOwner implements Application.ActivityLifecycleCallbacks {
        public final DeepLinkCallbacks outer;

        CallbackOwner(DeepLinkCallbacks outer) {
            this.outer = outer;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (isForbidden(activity)) {
                return;
            }
            // The post-increment compares the old value: the first start (0 to 1) posts a
            // dispatch, a second activity starting while one is visible (1 to 2) does not, and
            // once every counted activity has stopped, the next start posts again.
            if (outer.startedCount++ == 0) {
                // Posting defers the dispatch until after this callback has returned.
                outer.handler.post(new DeepLinkDispatchTask(this, activity));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Forbidden activities are skipped here too, so starts and stops pair up; the zero
            // check keeps a stop without a counted start, such as one for an activity started
            // before registration, from pushing the count negative.
            if (!isForbidden(activity) && outer.startedCount > 0) {
                outer.startedCount--;
            }
        }

        private boolean isForbidden(Activity activity) {
            DeepLinkDependAbility ability = DeepLinkApi.getDeepLinkDependAbility();
            // Without the host's ability or list nothing counts as forbidden; entries are matched
            // against the fully qualified class name.
            List<String> forbidden = ability == null ? null : ability.getForbiddenActivityList();
            return forbidden != null && forbidden.contains(activity.getClass().getName());
        }

        /**
         * The remaining callbacks exist only to satisfy the interface and leave the count alone.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
