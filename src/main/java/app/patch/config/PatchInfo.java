/*
 * Carries one installed patch's identity, target host version, load options and the paths of its
 * Java and native parts. Paths are stored as strings and turned into File objects lazily by the
 * getters, which cache them in transient fields kept out of serialization. Equality covers every
 * stored field, while the hash uses md5 alone.
 */
package app.patch.config;

import android.text.TextUtils;

import app.im.db.ImDbUtils;

import java.io.File;

/**
 * 补丁的具体(唯一)信息
 */
public class PatchInfo {

    /**
     * 补丁 ID
     */
    public String patchId;

    /**
     * buildId
     */
    public String buildId;

    /**
     * 适用的主App版本
     */
    public String hostAppVersion;

    /**
     * 是否异步加载, 默认 true
     */
    public boolean isAsyncLoad = true;

    /**
     * 是否支持子进程
     */
    public boolean isSupportSubProcess;

    /**
     * 补丁安装目录
     */
    public String installPath;

    // 是否有java代码补丁
    public boolean hasJavaPatch;
    // java代码补丁地址
    public String javaPatchPath;

    // 是否含有so补丁
    public boolean hasSoLibraries;
    // so补丁 解压路径
    public String soLibraryPath;

    /**
     * 补丁文件的md5
     */
    public String md5;

    // 免得每次都要临时new
    public transient File installDir;
    public transient File javaPatchFile;
    public transient File soLibraryDir;

    /**
     * Builds the File on first call and reuses it afterward, so a later change to installPath is
     * not seen; a null installPath makes the File constructor throw NullPointerException.
     */
    public File getInstallDir() {
        if (installDir == null) {
            installDir = new File(installPath);
        }
        return installDir;
    }

    /**
     * Same lazy caching as getInstallDir, based on javaPatchPath.
     */
    public File getJavaPatchFile() {
        if (javaPatchFile == null) {
            javaPatchFile = new File(javaPatchPath);
        }
        return javaPatchFile;
    }

    public File getSoLibraryDir() {
        if (soLibraryDir == null) {
            soLibraryDir = new File(soLibraryPath);
        }
        return soLibraryDir;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PatchInfo)) {
            return false;
        }
        PatchInfo target = (PatchInfo) obj;
        // The transient File caches are left out, so a copy whose getters have not run yet still
        // equals the original.
        return TextUtils.equals(installPath, target.installPath)
            && hasJavaPatch == target.hasJavaPatch
            && TextUtils.equals(javaPatchPath, target.javaPatchPath)
            && hasSoLibraries == target.hasSoLibraries
            && TextUtils.equals(soLibraryPath, target.soLibraryPath)
            && TextUtils.equals(md5, target.md5)
            && TextUtils.equals(patchId, target.patchId)
            && TextUtils.equals(buildId, target.buildId)
            && TextUtils.equals(hostAppVersion, target.hostAppVersion)
            && isAsyncLoad == target.isAsyncLoad
            && isSupportSubProcess == target.isSupportSubProcess
            ;
    }

    @Override
    public int hashCode() {
        // Equal instances always share md5, so hashing md5 alone keeps hashCode consistent with
        // equals; a null md5 hashes to the constant 527.
        return (md5 == null ? 0 : md5.hashCode()) + 527;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Omits buildId and the Java and so paths; installPath goes through
        // ImDbUtils.objectToString instead of being appended directly.
        sb.append("{")
            .append("patchId").append(" = ").append(patchId).append(", ")
            .append("md5").append(" = ").append(md5).append(", ")
            .append("hostAppVersion").append(" = ").append(hostAppVersion).append(", ")
            .append("isAsyncLoad").append(" = ").append(isAsyncLoad).append(", ")
            .append("isSupportSubProcess").append(" = ").append(isSupportSubProcess).append(", ")
            .append("installPath").append(" = ").append(ImDbUtils.objectToString(installPath)).append(", ")
            .append("hasJavaPatch").append(" = ").append(hasJavaPatch).append(", ")
            .append("hasSoLibraries").append(" = ").append(hasSoLibraries)
            .append("}");
        return sb.toString();
    }
}
