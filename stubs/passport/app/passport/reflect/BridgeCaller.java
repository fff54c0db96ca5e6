// Stand-in for the sign-in SDK's reflective caller: calls a named method on the target, or, with no
// target, on the named class's getInstance() (a bare class name is looked up in android.webkit).
package app.passport.reflect;

import java.lang.reflect.Method;

public final class BridgeCaller {
    private BridgeCaller() {
    }

    public static Object callMethod(Object target, String className, String methodName, Object[] args) throws Exception {
        Class<?> clazz;
        if (target != null) {
            clazz = target.getClass();
        } else {
            clazz = Class.forName(className.indexOf('.') < 0 ? "android.webkit." + className : className);
            target = clazz.getMethod("getInstance").invoke(null);
        }
        int count = args == null ? 0 : args.length;
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }
}
