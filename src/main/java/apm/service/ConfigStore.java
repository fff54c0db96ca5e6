/*
 * Lazily created singleton holding the "monitor_config" shared preferences, obtained through the
 * nested holder class.
 */
package apm.service;

import android.content.SharedPreferences;

import sdk.vendor.apm.ApmHelper;
import sdk.vendor.apm.storage.PrefsUtils;

public class ConfigStore {
    public final SharedPreferences prefs = PrefsUtils.getSharedPreferences(ApmHelper.context, "monitor_config");

    private ConfigStore() {
    }

    public static class Holder {
        /**
         * Built on first access to Holder, so the ApmHelper.context in place at that moment is the
         * one used.
         */
        public static final ConfigStore instance = new ConfigStore();
    }
}
