// Stand-in for the hotfix SDK's reflection helper: keeps the class loader of the loaded patch.
package com.bytedance.hotfix.base.utils;

public final class EnhancedRobustUtils {
    public static volatile ClassLoader classLoader;

    private EnhancedRobustUtils() {
    }

    public static void setClassLoader(ClassLoader loader) {
        classLoader = loader;
    }
}
