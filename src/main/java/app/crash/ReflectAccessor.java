/*
 * Declares lookups for a Method by name and parameter types, and for a Field by name.
 */
package app.crash;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射 API 包装工具.
 */
public interface ReflectAccessor {

    Method findMethod(Class<?> clazz, String method, Class... args);

    Field findField(Class<?> clazz, String field);
}
