// Stand-in for the app update SDK's ProcessKillHandler: how the app ends its process (for an
// installed update).
package app.update.dialog;

import android.content.Context;

public interface ProcessKillHandler {
    void kill(Context context);
}
