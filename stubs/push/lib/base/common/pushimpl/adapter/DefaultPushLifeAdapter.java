// Stand-in for the push SDK's DefaultPushLifeAdapter: logs the push service's start and stop.
package lib.base.common.pushimpl.adapter;

import android.content.Context;
import android.util.Log;

import lib.base.common.push.PushLifeAdapter;

public class DefaultPushLifeAdapter implements PushLifeAdapter {
    @Override
    public void onStart(Context context) {
        Log.i("PushLife", "push started");
    }

    @Override
    public void onStop(Context context) {
        Log.i("PushLife", "push stopped");
    }
}
