// Stand-in for the push SDK's PushDispatcher: starts the push channel.
package app.push.keeper;

import android.content.Context;

import app.alliance2.AllianceLog;

public class PushDispatcher {
    private static volatile PushDispatcher instance;

    public static PushDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDispatcher.class) {
                if (instance == null) {
                    instance = new PushDispatcher();
                }
            }
        }
        return instance;
    }

    /** The push channel's long connection isn't on this host. */
    public void start() {
        AllianceLog.logInfo("Push", "push dispatcher: no push channel");
    }
}
