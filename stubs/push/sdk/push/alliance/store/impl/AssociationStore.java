// Stand-in for the push SDK's AssociationStore: the partner packages found and the association settings.
package sdk.push.alliance.store.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

public class AssociationStore {
    /** No partner packages are known on this host. */
    public static final Set<String> defaultExtraPackages = Collections.emptySet();

    public Context context;

    public static class LocalConfig {
        private final SharedPreferences prefs;

        LocalConfig(Context context) {
            prefs = context.getSharedPreferences("alliance_association", Context.MODE_PRIVATE);
        }

        public String getAidDids() {
            return prefs.getString("aid_dids", "");
        }

        public String getExtraPackages() {
            return prefs.getString("extra_packages", "");
        }

        public void setExtraPackages(String packages) {
            prefs.edit().putString("extra_packages", packages).apply();
        }
    }

    public static class SettingConfig {
        /** Collecting every partner found is off unless the server turns it on. */
        public boolean isEnabled() {
            return false;
        }
    }

    public LocalConfig getLocalConfig(Context context) {
        if (context != null) {
            this.context = context;
        }
        return new LocalConfig(this.context);
    }

    public SettingConfig getSettingConfig(Context context) {
        return new SettingConfig();
    }
}
