// Stand-in for the push SDK's show interceptor: may take a message over before the SDK shows it.
package lib.sdk.push.callback;

import android.content.Context;

import com.bytedance.push.PushBody;

public interface PushMsgShowInterceptor {
    boolean interceptMessage(Context context, int from, PushBody body);

    boolean interceptNotification(Context context, int from, PushBody body);
}
