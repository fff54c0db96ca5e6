// Stand-in for the push SDK's entry point (obfuscated in the app as g.e.f0.n0.a_2). There is no
// push service here: a message handed to onMessage goes to the app's show interceptor first and
// is otherwise posted as a notification; onClick hands an opened message to the app's click
// listener.
package g.e.f0.n0;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

import lib.base.common.push.PushLifeAdapter;
import lib.sdk.push.callback.PushMsgShowInterceptor;
import lib.sdk.push.config.BasePushConfiguration;

public final class a_2 {
    private static volatile BasePushConfiguration configuration;

    private a_2() {
    }

    /** Initialises the SDK with the app's configuration. */
    public static void a(BasePushConfiguration config) {
        configuration = config;
        for (PushLifeAdapter adapter : config.getPushLifeAdapters()) {
            adapter.onStart(config.getApplication());
        }
    }

    public static BasePushConfiguration getConfiguration() {
        return configuration;
    }

    /** A message arrives; answers whether it was shown as a notification. */
    public static boolean onMessage(int from, PushBody body) {
        BasePushConfiguration config = configuration;
        if (config == null) {
            return false;
        }
        Context context = config.getApplication();
        PushMsgShowInterceptor interceptor = config.getPushMsgShowInterceptor();
        if (interceptor != null && (interceptor.interceptMessage(context, from, body)
                || interceptor.interceptNotification(context, from, body))) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "push");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(body.title).setContentText(body.text)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat);
        manager.notify((int) body.id, builder.build());
        return true;
    }

    /** The user opened a message. */
    public static JSONObject onClick(int from, PushBody body) {
        BasePushConfiguration config = configuration;
        return config == null ? null : config.getOnPushClickListener().onClick(config.getApplication(), from, body);
    }
}
