// Stand-in for the push SDK's click callback: told when the user opens a push message.
package lib.sdk.push.callback;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface PushClickListener {
    JSONObject onClick(Context context, int from, PushBody body);
}
