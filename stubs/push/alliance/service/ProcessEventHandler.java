// Stand-in for the push SDK's ProcessEventHandler: handles the wake-ups of this app by partners.
package alliance.service;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Map;

import app.alliance2.AllianceLog;
import app.push.model.LaunchInfo;
import app.push.model.PartnerConfig;
import app.push.util.PushUtils;

public class ProcessEventHandler {
    public final Context context;

    public ProcessEventHandler(Context context) {
        this.context = context;
    }

    /** Puts each extra into the intent as text. */
    public static void applyExtras(ProcessEventHandler handler, Intent intent, Map extras) {
        if (extras == null) {
            return;
        }
        for (Object key : extras.keySet()) {
            intent.putExtra(String.valueOf(key), String.valueOf(extras.get(key)));
        }
    }

    public static boolean isProviderAlive(ProcessEventHandler handler, String packageName) {
        return PushUtils.isPackageInstalled(handler.context, packageName);
    }

    /** A partner app launched this one: the launch is logged, nothing more is owed on this host. */
    public void handleLaunch(Context context, PartnerConfig config, LaunchInfo launchInfo, boolean firstProcess,
                             JSONObject extra, boolean allowed) {
        AllianceLog.logInfo("BDAlliance", "launched by " + launchInfo.sourcePackage + " through " + launchInfo.type
                + ", first process " + firstProcess + ", allowed " + allowed);
    }
}
