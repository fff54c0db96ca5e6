/*
 * Looks up android.os.SystemProperties and its get(String) method by reflection, once, during
 * class initialization, and exposes the result as getMethod. Each failing step yields null, so
 * getMethod is null when either the class or the method cannot be found, and callers need to check
 * for that.
 */
package app.ui.dialog.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import java.lang.reflect.Method;

public class SystemPropertyGetter {

    /**
     * This field must stay declared before getMethod, whose initializer reads it, because static
     * fields initialize in textual order.
     */
    private static final Class<?> getSystemPropMethodClass = loadGetMethodClass();
    public static final Method getMethod = obtainGetMethod(getSystemPropMethodClass);

    private static Class<?> loadGetMethodClass() {
        Object[] args = new Object[]{"android.os.SystemProperties"};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15051);
        if (result.isSupported) {
            return (Class) result.result;
        } else {
            Class<?> klass = null;

            try {
                klass = Class.forName("android.os.SystemProperties");
            } catch (ClassNotFoundException e) {
                // Falls back to the system class loader; if that also fails, null is returned.
                try {
                    klass = ClassLoader.getSystemClassLoader().loadClass("android.os.SystemProperties");
                } catch (ClassNotFoundException ignored) {
                }
            }

            return klass;
        }
    }

    private static Method obtainGetMethod(Class<?> klass) {
        Object[] args = new Object[]{klass};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15048);
        if (result.isSupported) {
            return (Method) result.result;
        } else {
            Method method = null;
            if (klass != null) {
                try {
                    // Only the get overload taking one String is looked up; any exception leaves
                    // the method null.
                    method = klass.getMethod("get", String.class);
                } catch (Exception ignored) {
                }
            }

            return method;
        }
    }
}
