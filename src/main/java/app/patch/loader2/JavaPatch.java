/*
 * Describes a Java patch dex file, its optimize directory and the patches-info class to load, plus
 * inherited load state; Patch.load uses equality to decide whether to reload.
 */
package app.patch.loader2;

import android.text.TextUtils;

import com.bytedance.hotfix.runtime.PatchedClassInfo;

import java.io.File;
import java.util.List;

/**
 * java 补丁, 通过加载状态和 equals 决定补丁是否需要重新加载
 */
public class JavaPatch extends PatchLoadState {
    public File patchFile;
    public String optimizeDir;
    public String patchesInfoClassName;
    public List<PatchedClassInfo> patchedClasses;

    public JavaPatch(File patchFile, String optimizeDir) {
        this.patchFile = patchFile;
        this.optimizeDir = optimizeDir;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof JavaPatch)) {
            return false;
        }
        JavaPatch target = (JavaPatch) obj;
        // Compares absolute paths, so a relative and an absolute File for the same location match;
        // patchedClasses and load state are ignored.
        return TextUtils.equals(patchFile.getAbsolutePath(), target.patchFile.getAbsolutePath())
            && TextUtils.equals(optimizeDir, target.optimizeDir)
            && TextUtils.equals(patchesInfoClassName, target.patchesInfoClassName);
    }
}
