/*
 * Applies a Java patch by creating the patch's PatchesInfo class. For each listed host class, it
 * finds that class's ChangeQuickRedirect field and sets it to a new instance of the matching patch
 * class. Entries with empty names or no such field are logged and skipped, while class loading or
 * instantiation failures propagate.
 */
package app.patch.loader;

import android.text.TextUtils;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.hotfix.runtime.PatchedClassInfo;
import com.bytedance.hotfix.runtime.PatchesInfo;
import com.bytedance.hotfix.runtime.exception.JavaLoadException;

import dalvik.system.DexClassLoader;

import app.patch.loader2.JavaPatch;
import patch.manager.HostApp;
import patch.manager.PatchLog;

import java.lang.reflect.Field;
import java.util.List;

public class PatchLoader extends PatchComponent<JavaPatch> {
    public PatchLoader(HostApp hostApp) {
        super(hostApp);
    }

    public JavaPatch patchInfo;

    /**
     * Returns the first field declared on clz whose type's canonical name matches
     * ChangeQuickRedirect, or null if there is none. getDeclaredFields lists only clz's own
     * fields, so an inherited redirect field is not found.
     */
    public final Field findRedirectField(Class<?> clz) {
        Field[] fields = clz.getDeclaredFields();
        if (fields == null || fields.length == 0) return null;

        PatchLog.info("JavaLoader", String.format("class in host: %s" +
                "  fields length = %s.", clz.toString(), String.valueOf(fields.length)));

        for (Field field : fields) {
            //如果是 changeRedirect
            if (TextUtils.equals(field.getType().getCanonicalName(), ChangeQuickRedirect.class.getCanonicalName())
                    && TextUtils.equals(field.getDeclaringClass().getCanonicalName(), clz.getCanonicalName())) {
                return field;
            }
        }
        return null;
    }

    public final void loadPatches(DexClassLoader patchLoader, JavaPatch patchInfo)
                        throws ClassNotFoundException, IllegalAccessException, InstantiationException, JavaLoadException {
        // 1，patch 中的 patchInfo
        PatchesInfo patchesInfo = (PatchesInfo) patchLoader.loadClass(patchInfo.patchesInfoClassName).newInstance();
        // 2，获取修复的class
        List<PatchedClassInfo> patchedClasses = patchesInfo.getPatchedClassesInfo();
        // An empty list fails the whole load, whereas a bad single entry only skips that entry.
        if (patchedClasses == null || patchedClasses.size() == 0) { throw new JavaLoadException("patchedClasses is null or empty"); }

        for (PatchedClassInfo patchedClassInfo : patchedClasses) {
            // trim throws NullPointerException on a null name; blank names become empty and are
            // skipped below.
            String hostClassName = patchedClassInfo.patchedClassName.trim();
            String patchClassName = patchedClassInfo.patchClassName.trim();
            if (TextUtils.isEmpty(hostClassName)) {
                PatchLog.error("JavaLoader", "class name in host is empty, load skipped.");
                continue;
            }
            if (TextUtils.isEmpty(patchClassName)) {
                PatchLog.error("JavaLoader", "class name in patch is empty, load skipped.");
                continue;
            }
            Class<?> hostClass = patchLoader.loadClass(hostClassName);
            //获取changeQuickRedirectField字段
            Field changeQuickRedirectField = findRedirectField(hostClass);
            if (changeQuickRedirectField == null) {
                PatchLog.error("JavaLoader", "can  not find: ChangeQuickRedirect in in class " + hostClassName + ", load skipped.");
                continue;
            }
            PatchLog.info("JavaLoader", "current path: " + hostClassName + " find:ChangeQuickRedirect " + patchClassName);
            Class<?> patchClass = patchLoader.loadClass(patchClassName);
            // Needs an accessible no-arg constructor; otherwise InstantiationException or
            // IllegalAccessException propagates.
            Object patchClassInstance = patchClass.newInstance();

            // 设置补丁重定向类字段值
            changeQuickRedirectField.setAccessible(true);
            // A null target works only because the field is static; setting a non-static field
            // this way throws NullPointerException.
            changeQuickRedirectField.set(null, patchClassInstance);

            PatchLog.info("JavaLoader", "changeQuickRedirectField set success " + patchClassName);
        }
        // Stored only after the loop, so if any entry throws, patchInfo keeps its previous list;
        // skipped entries are still included.
        patchInfo.patchedClasses = patchedClasses;
    }
}
