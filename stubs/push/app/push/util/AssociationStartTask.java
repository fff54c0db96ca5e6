// Stand-in for the push SDK's AssociationStartTask: starts the association with partner apps.
package app.push.util;

import android.content.Context;

import app.alliance2.AllianceLog;

public class AssociationStartTask implements Runnable {
    private final Context context;

    public AssociationStartTask(Context context) {
        this.context = context;
    }

    /** Waking the associated apps of other makers does nothing on this host. */
    @Override
    public void run() {
        AllianceLog.logInfo("BDAlliance", "association start in " + context.getPackageName());
    }
}
