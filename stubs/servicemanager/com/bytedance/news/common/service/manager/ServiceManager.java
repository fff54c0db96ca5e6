// Stand-in for the service manager SDK's ServiceManager. The SDK finds implementations through a
// table generated at build time; here the table is data shipped with the app:
// META-INF/services/<interface name> names the implementing class. An implementation is taken from
// its static getInst()/getInstance(), a Kotlin object's INSTANCE, or its no-argument constructor,
// and kept, so each interface has one instance. registerService adds an instance at run time.
// A registered class that is not in the build counts as no implementation (null).
package com.bytedance.news.common.service.manager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    /** Answers null when no implementation is registered for the interface. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            synchronized (ServiceManager.class) {
                service = services.get(clazz);
                if (service == null) {
                    service = create(clazz);
                    if (service != null) {
                        services.put(clazz, service);
                    }
                }
            }
        }
        return (T) service;
    }

    public static <T> void registerService(Class<T> clazz, T service) {
        services.put(clazz, service);
    }

    public static <T> void unregisterService(Class<T> clazz, T service) {
        services.remove(clazz, service);
    }

    private static Object create(Class<?> clazz) {
        String name = implementationName(clazz);
        if (name == null) {
            return null;
        }
        Class<?> impl;
        try {
            impl = Class.forName(name, true, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
            // The registry names a class this build does not hold: no implementation.
            android.util.Log.w("ServiceManager", name + " for " + clazz.getName() + " is not in the build");
            return null;
        }
        try {
            for (String factory : new String[] {"getInst", "getInstance"}) {
                try {
                    Method method = impl.getMethod(factory);
                    if (Modifier.isStatic(method.getModifiers())) {
                        return method.invoke(null);
                    }
                } catch (NoSuchMethodException ignored) {
                }
            }
            try {
                Field field = impl.getField("INSTANCE");
                if (Modifier.isStatic(field.getModifiers())) {
                    return field.get(null);
                }
            } catch (NoSuchFieldException ignored) {
            }
            return impl.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name + " for " + clazz.getName(), e);
        }
    }

    private static String implementationName(Class<?> clazz) {
        ClassLoader loader = clazz.getClassLoader() != null ? clazz.getClassLoader()
                : ServiceManager.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("META-INF/services/" + clazz.getName())) {
            if (in == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.replaceAll("#.*", "").trim();
                if (!line.isEmpty()) {
                    return line;
                }
            }
            return null;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
