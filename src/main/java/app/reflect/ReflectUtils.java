package app.reflect;

import java.lang.reflect.Field;

/**
 * Reflection helpers.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * The value of the static field name declared by clazz or one of its superclasses; null when
     * there is no such field.
     */
    public static Object getFieldValue(Class<?> clazz, String name) throws IllegalAccessException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(null);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
