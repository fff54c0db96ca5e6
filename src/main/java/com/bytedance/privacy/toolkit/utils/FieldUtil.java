/*
 * Reflective access to fields declared directly on the given class, not inherited ones, with
 * access checks turned off before each read or write. Lookup failures such as NoSuchFieldException
 * propagate to the caller.
 */
package com.bytedance.privacy.toolkit.utils;

import java.lang.reflect.Field;

public class FieldUtil {

    /**
     * The receiver may be null when the field is static.
     */
    public static Object getField(Class clazz, Object receiver, String fieldName) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(receiver);
    }

    public static void setField(Class clazz, Object receiver, String fieldName, Object value)
            throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(receiver, value);
    }

    public static Field getField(Class clazz, String fieldName) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }
}
