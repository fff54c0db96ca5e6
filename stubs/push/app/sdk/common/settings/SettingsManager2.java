// Stand-in for the push SDK's SettingsManager2: hands out the SDK's settings classes.
package app.sdk.common.settings;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsManager2 {
    private static final Map<Class<?>, Object> settings = new ConcurrentHashMap<>();

    private SettingsManager2() {
    }

    /** One instance of each settings class, made on its context's first use. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> type) {
        return (T) settings.computeIfAbsent(type, t -> {
            try {
                return t.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
