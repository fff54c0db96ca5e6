// Stand-in for the settings SDK's cache of default value providers, one per provider class.
package com.bytedance.news.common.settings.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceCache {
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    private InstanceCache() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> cls, InstanceCreator creator) {
        Object instance = instances.get(cls);
        if (instance == null) {
            instance = creator.create(cls);
            if (instance != null) {
                instances.put(cls, instance);
            }
        }
        return (T) instance;
    }
}
