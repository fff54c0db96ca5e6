// Stand-in for the push SDK's ComponentChecker: checks that the manifest declares the push components.
package app.deeplink.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import java.util.List;

public final class ComponentChecker {
    /** The manifest's receivers and activities, read once. */
    public static volatile List<ActivityInfo> receivers;
    public static volatile List<ActivityInfo> activities;

    private ComponentChecker() {
    }

    /** Whether each service is declared in the manifest, in its process and with its permission. */
    public static boolean checkServices(Context context, String tag, String module, List<ReceiverConfig> services) {
        ServiceInfo[] declared;
        try {
            declared = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_DISABLED_COMPONENTS).services;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean valid = true;
        for (ReceiverConfig config : services) {
            boolean found = false;
            if (declared != null) {
                for (ServiceInfo info : declared) {
                    if (TextUtils.equals(info.name, config.name)) {
                        found = TextUtils.equals(info.processName, config.processName)
                                && (TextUtils.isEmpty(config.permission) || TextUtils.equals(info.permission, config.permission));
                        break;
                    }
                }
            }
            if (!found) {
                ConfigLogger.error(tag, module + " service configure error: " + config);
                valid = false;
            }
        }
        return valid;
    }
}
