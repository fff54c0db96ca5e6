// Stand-in for the crash reporting SDK's reflection helper: calls a static method by name with the
// given arguments (boxed numbers match their primitive parameters).
package npth.reflect;

import java.lang.reflect.Method;

public final class JavaCalls {
    private JavaCalls() {
    }

    public static Object invokeStatic(Class<?> clazz, String name, Object... args) throws Exception {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (args[i] == null) {
                if (type.isPrimitive()) {
                    return false;
                }
            } else if (type.isPrimitive()) {
                if (!(type == int.class && args[i] instanceof Integer || type == long.class && args[i] instanceof Long
                        || type == boolean.class && args[i] instanceof Boolean)) {
                    return false;
                }
            } else if (!type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
