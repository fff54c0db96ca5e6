// Stand-in for the push SDK's AppServiceLocator: where the SDK finds its services; each is made once, on the context init() keeps.
package app.core;

import android.content.Context;

import alliance.service.AllianceSettings;
import alliance.service.EventSenderService;
import alliance.service.ProcessEventHandler;
import app.alliance.callback.ActivityResultCallback;
import app.alliance.event.PassThroughState;
import app.alliance.host.AllianceHostConfig;
import app.push.service.impl.ConfigStore;
import app.wakeup.api.AlarmScheduler;
import app.wakeup.api.SettingsProvider;

public class AppServiceLocator {
    public static final class Holder {
        public static final AppServiceLocator INSTANCE = new AppServiceLocator();
        public static final AppServiceLocator instance = INSTANCE;
    }

    public static final class holder {
        public static final AppServiceLocator instance = Holder.INSTANCE;
    }

    /** Starts an activity from its intent URI; the host's account helper does it, here plainly. */
    public static final class AccountHelper {
        public void toUri(String uri, ActivityResultCallback callback) {
            Context context = AllianceHostConfig.getInstance().getHostInfo().context.context;
            try {
                android.content.Intent intent = android.content.Intent.parseUri(uri, 0);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                callback.onResult(true, null);
            } catch (Throwable e) {
                callback.onResult(false, e.toString());
            }
        }
    }

    private volatile Context context;
    private volatile AllianceSettings settings;
    private volatile EventSenderService eventSender;
    private volatile ProcessEventHandler wakeupService;
    private final PassThroughState passThroughState = new PassThroughState();
    private final ConfigStore configStore = new ConfigStore();
    private final AccountHelper accountHelper = new AccountHelper();

    /** Keeps the application context for every service; the host config gets it too. */
    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AllianceHostConfig.getInstance().getHostInfo().context.context = this.context;
        }
    }

    public synchronized SettingsProvider getSettingsProvider() {
        if (settings == null) {
            settings = new AllianceSettings(context);
        }
        return settings;
    }

    public synchronized AlarmScheduler getConservativeStrategy() {
        if (eventSender == null) {
            eventSender = new EventSenderService(context);
        }
        return eventSender;
    }

    public synchronized Object getWakeupService() {
        if (wakeupService == null) {
            wakeupService = new ProcessEventHandler(context);
        }
        return wakeupService;
    }

    public Object getPluginCache() {
        return passThroughState;
    }

    public Object getConfigStore() {
        return configStore;
    }

    public AccountHelper getAccountHelper() {
        return accountHelper;
    }
}
