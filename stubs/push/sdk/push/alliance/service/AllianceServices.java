// Stand-in for the push SDK's AllianceServices: the SDK's stores and settings, one each.
package sdk.push.alliance.service;

import app.wakeup.api.SettingsProvider;
import alliance.service.AllianceSettings;
import sdk.push.alliance.store.impl.AlarmStore;
import sdk.push.alliance.store.impl.AssociationStore;

public class AllianceServices {
    public static final class Holder {
        public static final AllianceServices instance = new AllianceServices();
    }

    private final AssociationStore associationStore = new AssociationStore();
    private final AlarmStore alarmStore = new AlarmStore();
    private volatile AllianceSettings settings;

    public Object getAssociationStore() {
        return associationStore;
    }

    public Object getAlarmStore() {
        return alarmStore;
    }

    public SettingsProvider getSettings() {
        if (settings == null) {
            settings = new AllianceSettings(associationStore.context);
        }
        return settings;
    }
}
