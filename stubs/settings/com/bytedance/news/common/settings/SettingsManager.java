// Stand-in for the settings SDK's SettingsManager. The app configures it through its
// SettingsConfigProvider (found through the service manager): updateSettings fetches the settings
// with the app's request service on the configured executor, at most once per refresh interval
// (after a failed fetch, once per retry interval) unless forced; fetched settings are kept in the
// configured storage and handed to every registered listener. A listener registered while a local
// copy exists (useCache) is handed that copy at once.
package com.bytedance.news.common.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.common.settings.core.config.SettingsConfig;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.Storage;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;
import g.e.b0.a.b.d_2;
import g.e.b0.a.b.e.c_2;
import g.e.b0.a.b.e.g.a_2;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsManager {
    private static final class Registration {
        final d_2 listener;
        final boolean mainThread;

        Registration(d_2 listener, boolean mainThread) {
            this.listener = listener;
            this.mainThread = mainThread;
        }
    }

    private static final List<Registration> listeners = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, ISettings> settingsInstances = new ConcurrentHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static volatile SettingsConfig config;
    private static volatile long nextFetchTime;
    private static volatile boolean fetching;

    private SettingsManager() {
    }

    private static SettingsConfig config() {
        if (config == null) {
            synchronized (SettingsManager.class) {
                if (config == null) {
                    SettingsConfigProvider provider = ServiceManager.getService(SettingsConfigProvider.class);
                    if (provider != null) {
                        config = provider.getConfig();
                    }
                }
            }
        }
        return config;
    }

    public static void updateSettings(boolean force) {
        final SettingsConfig settingsConfig = config();
        if (settingsConfig == null || fetching) {
            return;
        }
        if (!force && SystemClock.elapsedRealtime() < nextFetchTime) {
            return;
        }
        fetching = true;
        settingsConfig.builder.executor.execute(() -> {
            try {
                fetch(settingsConfig);
            } finally {
                fetching = false;
            }
        });
    }

    private static void fetch(SettingsConfig settingsConfig) {
        SettingsConfig.Builder builder = settingsConfig.builder;
        c_2 result = settingsConfig.requestService.request();
        if (result == null || !result.a || result.b == null) {
            nextFetchTime = SystemClock.elapsedRealtime() + builder.retryIntervalMillis;
            if (builder.logger != null && builder.logger.a()) {
                builder.logger.e("SettingsManager", "settings fetch failed");
            }
            return;
        }
        nextFetchTime = SystemClock.elapsedRealtime() + builder.intervalMillis;
        Context context = settingsConfig.context;
        if (builder.storage != null) {
            builder.storage.save(context, result.b.getAppSettings());
        }
        if (result.d != null) {
            a_2.a(context).a.edit().putString("key_ctx_info", result.d).apply();
        }
        if (builder.abVersionService != null && result.c != null) {
            builder.abVersionService.a(result.c.optString("vid"));
        }
        for (Registration registration : listeners) {
            notify(registration, result.b);
        }
        for (ISettings settings : settingsInstances.values()) {
            settings.updateSettings(result.b);
        }
    }

    public static void registerListener(d_2 listener, boolean mainThread) {
        for (Registration registration : listeners) {
            if (registration.listener == listener) {
                return;
            }
        }
        Registration registration = new Registration(listener, mainThread);
        listeners.add(registration);
        SettingsConfig settingsConfig = config();
        if (settingsConfig != null && settingsConfig.builder.useCache && settingsConfig.builder.storage != null) {
            JSONObject local = settingsConfig.builder.storage.load(settingsConfig.context);
            if (local != null) {
                notify(registration, new SettingsData(local, null));
            }
        }
    }

    private static void notify(Registration registration, SettingsData data) {
        if (registration.mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> registration.listener.a(data));
        } else {
            registration.listener.a(data);
        }
    }

    public static Context getContext() {
        SettingsConfig settingsConfig = config();
        return settingsConfig == null ? null : settingsConfig.context;
    }

    /** The settings of the last fetch as the configured storage keeps them, null without any. */
    public static SettingsData getLocalSettingsData() {
        SettingsConfig settingsConfig = config();
        if (settingsConfig == null || settingsConfig.builder.storage == null) {
            return null;
        }
        JSONObject local = settingsConfig.builder.storage.load(settingsConfig.context);
        return local == null ? null : new SettingsData(local, null);
    }

    /**
     * The one instance of an app settings interface: its generated X$$Impl class over a storage
     * named by its @Settings storage key, brought up to date with the local copy when made and
     * handed every later fetch.
     */
    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> settingsClass) {
        ISettings settings = settingsInstances.get(settingsClass);
        if (settings == null) {
            synchronized (settingsInstances) {
                settings = settingsInstances.get(settingsClass);
                if (settings == null) {
                    Settings annotation = settingsClass.getAnnotation(Settings.class);
                    String storageKey = annotation == null ? settingsClass.getName() : annotation.storageKey();
                    try {
                        Class<?> impl = Class.forName(settingsClass.getName() + "$$Impl");
                        Constructor<?> constructor = impl.getConstructor(Storage.class);
                        settings = (ISettings) constructor.newInstance(new PrefsStorage(getContext(), storageKey));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("no settings implementation for " + settingsClass, e);
                    }
                    settings.updateSettings(null);
                    settingsInstances.put(settingsClass, settings);
                }
            }
        }
        return (T) settings;
    }

    /** A settings class's values in shared preferences named by its storage key. */
    private static final class PrefsStorage implements Storage {
        private final android.content.SharedPreferences prefs;
        private android.content.SharedPreferences.Editor editor;

        PrefsStorage(Context context, String storageKey) {
            prefs = context.getSharedPreferences(storageKey + ".sp", Context.MODE_PRIVATE);
        }

        @Override
        public boolean contains(String key) {
            return prefs.contains(key);
        }

        @Override
        public String getString(String key) {
            return prefs.getString(key, null);
        }

        @Override
        public synchronized void putString(String key, String value) {
            if (editor == null) {
                editor = prefs.edit();
            }
            editor.putString(key, value);
        }

        @Override
        public synchronized void apply() {
            if (editor != null) {
                editor.apply();
                editor = null;
            }
        }
    }
}
