// Stand-in for the settings SDK's SettingsConfig: the context, the request service and the
// builder's choices (storage, executor, refresh intervals, logger, process, cache, AB service).
package app.common.settings.core.config;

import android.content.Context;

import app.common.settings.core.config.storage.ConfigStorage;
import g.e.b0.a.b.e.b;
import g.e.b0.a.b.e.d_2;
import g.e.b0.a.b.e.e_2;

import java.util.concurrent.Executor;

public final class SettingsConfig {
    public final Context context;
    public final b requestService;
    public final Builder builder;

    public SettingsConfig(Context context, b requestService, Builder builder, Object unused) {
        this.context = context;
        this.requestService = requestService;
        this.builder = builder;
    }

    public static final class Builder {
        public ConfigStorage storage;
        public Executor executor;
        public long intervalMillis;
        public long retryIntervalMillis;
        public e_2 logger;
        public boolean isMainProcess;
        public boolean useCache;
        public d_2 abVersionService;

        public Builder(Object unused) {
        }
    }
}
