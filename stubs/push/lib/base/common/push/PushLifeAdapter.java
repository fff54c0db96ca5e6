// Stand-in for the push SDK's PushLifeAdapter: told when the push service starts and stops.
package lib.base.common.push;

import android.content.Context;

public interface PushLifeAdapter {
    void onStart(Context context);

    void onStop(Context context);
}
