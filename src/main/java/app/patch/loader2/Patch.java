/*
 * Ties one PatchInfo to its optional Java and native library parts and loads them into the running
 * app. create builds the Patch and attaches a JavaPatch or SoPatch only when the info flags that
 * part and its file exists; load then works through a PatchContext built in the constructor. Java
 * loading checks the signature of patches not loaded successfully before, opens the dex with a
 * DexClassLoader and records the result on the loader so an equal patch is skipped next time.
 * Native loading verifies every library key, reports the result, adds the library directory to the
 * class loader's search path by API level, and loads each library.
 */
package app.patch.loader2;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.utils.EnhancedRobustUtils;
import com.bytedance.hotfix.common.utils.DigestUtils;
import com.bytedance.hotfix.runtime.Options;
import com.bytedance.hotfix.runtime.exception.JavaLoadException;
import com.bytedance.hotfix.runtime.exception.PatchLoadException;
import com.bytedance.hotfix.runtime.exception.SoLoadException;

import dalvik.system.DexClassLoader;

import app.base.report.LoadEvent;
import app.base.utils.FileUtils2;
import app.im.db.ImDbUtils;
import app.nativeloader.NativeLibLoader;
import patch.manager.HostApp;
import patch.manager.PatchLog;
import app.patch.PatchTracker;
import app.patch.config.PatchEnvironment;
import app.patch.config.PatchInfo;
import app.patch.config.SoInfoParser;
import app.patch.loader.PatchContext;
import app.patch.loader.PatchLoader;
import app.patch.loader.PatchResourceLoader;
import patch.signature.SignatureVerifier;
import app.patch.util.PatchHolder;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * 补丁实体
 */
public class Patch extends PatchLoadState {
    /**
     * Built in the constructor with this Patch and read by load for options, the Java loader and
     * the resource loader.
     */
    public PatchContext loader;

    public PatchInfo patchInfo;
    public JavaPatch javaPatch;
    public SoPatch soPatch;
    public boolean shouldLoad;

    public Patch(PatchInfo config, Options options, HostApp hostApp, PatchEnvironment abiProvider) {
        this.patchInfo = config;
        // Called for its side effect of caching the install File; a null installPath throws here.
        config.getInstallDir();
        this.loader = new PatchContext(this, options, hostApp, abiProvider);
    }

    public static Patch create(PatchInfo patchInfo, Options options, HostApp hostApp, PatchEnvironment abiProvider) {
        Patch patch = new Patch(patchInfo, options, hostApp, abiProvider);

        /**
         * java patch
         */
        if (patchInfo.hasJavaPatch) {
            // When the file is missing the part stays null, so load skips Java fixing instead of
            // failing.
            if (FileUtils2.exists(patchInfo.getJavaPatchFile())) {
                File patchFile = patchInfo.getJavaPatchFile();
                File installDir = patchInfo.getInstallDir();
                Objects.requireNonNull(hostApp);
                // Dex output goes to an optimize folder inside the install directory.
                String optimizeDir = new File(installDir, "optimize").getAbsolutePath();
                JavaPatch javaPatch = new JavaPatch(patchFile, optimizeDir);
                javaPatch.patchesInfoClassName = options.patchesInfoImplClassFullName;
                patch.javaPatch = javaPatch;
            }
        }

        /**
         * so patch
         */
        if (patchInfo.hasSoLibraries) {
            // soLibraryPath names the description file SoPatch hands to SoInfoParser; the
            // libraries themselves are looked up under the install directory.
            if (FileUtils2.exists(patchInfo.getSoLibraryDir())) {
                File installDir = patchInfo.getInstallDir();
                File soInfoFile = patchInfo.getSoLibraryDir();
                patch.soPatch = new SoPatch(installDir, soInfoFile, hostApp, abiProvider);
            }
        }

        return patch;
    }

    /**
     * 加载 java 补丁和 so 补丁
     */
    public void load() throws PatchLoadException {
        PatchContext context = loader;
        JavaPatch javaPatch = context.config.javaPatch;
        // Java fixing needs the option on, an attached part, an existing dex file and a non-empty
        // optimize path; otherwise this step is skipped without error.
        if (context.options.enableJavaFix && javaPatch != null
                && FileUtils2.exists(javaPatch.patchFile) && !TextUtils.isEmpty(javaPatch.optimizeDir)) {
            PatchLoader javaLoader = context.patchLoader;
            PatchLoadState loadedPatch = javaLoader.patchInfo;
            // Reloads when nothing was loaded, the last load did not finish, or the last patch
            // differs in file path, optimize dir or info class name.
            if (loadedPatch == null || !loadedPatch.loaded || !javaPatch.equals(loadedPatch)) {
                // 之前未成功加载过的补丁需要先校验签名
                if (javaPatch.status != 0
                        && !new SignatureVerifier().verifySignature(javaLoader.host.context, javaPatch.patchFile)) {
                    // A status of -1 (never tried) or 1 (last attempt failed) triggers the
                    // signature check, and a failed check stops loading before any class loader is
                    // made.
                    throw new JavaLoadException(String.format("the java patch sign config is illegal, load failed. %s ",
                            javaPatch.patchFile.getAbsolutePath()));
                }
                String optimizeDir = javaPatch.optimizeDir;
                File optimizeDirFile = new File(optimizeDir);
                // Creates the optimize directory only when absent; an existing one is kept as is.
                if (!optimizeDirFile.exists()) {
                    FileUtils2.delete(optimizeDirFile);
                    optimizeDirFile.mkdirs();
                }
                // No native library path is given, and the loader that defined PatchLoader is the
                // parent.
                DexClassLoader classLoader = new DexClassLoader(javaPatch.patchFile.getAbsolutePath(), optimizeDir, null,
                        PatchLoader.class.getClassLoader());
                EnhancedRobustUtils.setClassLoader(classLoader);
                try {
                    javaLoader.loadPatches(classLoader, javaPatch);
                } catch (Throwable e) {
                    // Any Throwable from loadPatches sets status 1, so the next attempt verifies
                    // the signature again.
                    javaPatch.status = 1;
                    throw new JavaLoadException(String.format("load java patch %s failed.",
                            javaPatch.patchFile.getAbsolutePath()), e);
                }
                javaPatch.status = 0;
                javaPatch.loaded = true;
                // Storing this patch on the shared loader lets a later load() with an equal patch
                // skip all of the above.
                javaLoader.patchInfo = javaPatch;
            }
        }

        SoPatch soPatch = context.config.soPatch;
        if (context.options.enableSoFix && soPatch != null) {
            boolean hasLibraries;
            // Libraries count as present only if so-info.txt listed at least one and the lib
            // directory is an existing file or a directory with entries; a missing directory gives
            // null from listFiles and counts as empty.
            if (soPatch.getSoInfos().size() > 0) {
                File libDir = soPatch.getLibDir();
                boolean empty;
                if (libDir.isFile()) {
                    empty = !FileUtils2.exists(libDir);
                } else {
                    File[] files = libDir.listFiles();
                    empty = files == null || files.length == 0;
                }
                hasLibraries = !empty;
            } else {
                hasLibraries = false;
            }
            if (hasLibraries) {
                PatchResourceLoader soLoader = context.resourceLoader;
                Objects.requireNonNull(soLoader);
                List<SoInfoParser.SoInfo> soInfos = soPatch.getSoInfos();
                long startTime = System.currentTimeMillis();
                List<SoInfoParser.SoInfo> checkInfos = soPatch.getSoInfos();
                // so 文件 md5 的 md5 需与 so-info.txt 中当前 abi 的 key 一致
                for (SoInfoParser.SoInfo info : checkInfos) {
                    File file = new File(soPatch.getLibDir(), info.libName);
                    String key = DigestUtils.md5Hex(DigestUtils.md5Hex(file));
                    // A SoInfo without a key for the current ABI gives a null expected key, and
                    // the check fails for any non-null computed key.
                    String expectedKey = info.keys.get(soPatch.abiProvider.getAbi());
                    if (TextUtils.equals(key, expectedKey)) {
                        continue;
                    }
                    SoLoadException exception = new SoLoadException(String.format("the so file's key is illegal, key=%s, while key in so-info.txt is %s, %s",
                            key, expectedKey, file.getAbsolutePath()), 1);
                    // The failure is reported with the whole list and start time before the code 1
                    // exception is thrown, so one bad library blocks all native loading.
                    LoadEvent event = PatchTracker.createEvent("SoLoader", false, checkInfos);
                    event.startTime = startTime;
                    event.exception = exception;
                    event.report();
                    throw exception;
                }
                LoadEvent event = PatchTracker.createEvent("SoLoader", true, checkInfos);
                event.startTime = startTime;
                event.success = true;
                event.report();

                PatchHolder hooker = soLoader.resourceHolder;
                File libDir = soPatch.getLibDir();
                Objects.requireNonNull(hooker);
                // A missing directory is only logged; loading below still goes ahead.
                if (!FileUtils2.exists(libDir)) {
                    PatchLog.error("SoLibraryHooker",
                            String.format("library dir %s not exist, hook failed.", libDir.getAbsolutePath()));
                } else {
                    ClassLoader classLoader = PatchHolder.class.getClassLoader();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // && binds tighter than ||, so this covers API 25 preview builds and anything
                    // above 25; a release API 25 device has PREVIEW_SDK_INT 0 and takes the API 23
                    // branch.
                    if (sdkInt == Build.VERSION_CODES.N_MR1 && Build.VERSION.PREVIEW_SDK_INT != 0 || sdkInt > Build.VERSION_CODES.N_MR1) {
                        try {
                            // On failure it falls back to the API 23 method, and only a second
                            // failure aborts.
                            ImDbUtils.addNativeLibraryDir(classLoader, libDir);
                        } catch (Throwable e) {
                            PatchLog.error("SoLibraryHooker",
                                    String.format("installNativeLibraryPath, v25 fail, sdk: %s, error: %s, try to fallback to V23",
                                    String.valueOf(Build.VERSION.SDK_INT), e.getMessage()));
                            try {
                                ImDbUtils.addNativeLibraryDirCompat(classLoader, libDir);
                            } catch (Throwable e1) {
                                e1.printStackTrace();
                                throw new SoLoadException("hook so library path failed, sdk: " + Build.VERSION.SDK_INT, e1);
                            }
                        }
                    } else if (sdkInt >= 23) {
                        try {
                            // API 23 to 25 try this first and fall back to prepending the
                            // directory.
                            ImDbUtils.addNativeLibraryDirCompat(classLoader, libDir);
                        } catch (Throwable e) {
                            PatchLog.error("SoLibraryHooker",
                                    String.format("installNativeLibraryPath, v23 fail, sdk: %s, error: %s, try to fallback to V14",
                                    String.valueOf(Build.VERSION.SDK_INT), e.getMessage()));
                            try {
                                ImDbUtils.prependNativeLibraryDir(classLoader, libDir);
                            } catch (Throwable e1) {
                                e1.printStackTrace();
                                throw new SoLoadException("hook so library path failed, sdk: " + Build.VERSION.SDK_INT, e1);
                            }
                        }
                    } else {
                        try {
                            // Below API 23 prepending is the only method, so its failure aborts.
                            ImDbUtils.prependNativeLibraryDir(classLoader, libDir);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            throw new SoLoadException("hook so library path failed, sdk: " + Build.VERSION.SDK_INT, e);
                        }
                    }
                }

                // 按倒序加载, 库名去掉 lib 前缀和 .so 后缀
                for (int i = soInfos.size() - 1; i >= 0; i--) {
                    // For example libfoo.so becomes foo, bar.so becomes bar and libbaz becomes
                    // baz.
                    String fileName = soInfos.get(i).libName;
                    String libName;
                    if (fileName.startsWith("lib")) {
                        libName = fileName.substring(3);
                    } else {
                        libName = fileName;
                    }
                    if (fileName.endsWith(".so")) {
                        // lastIndexOf on the trimmed name cuts at the final .so, so liba.so.so
                        // gives a.so.
                        libName = libName.substring(0, libName.lastIndexOf(".so"));
                    }
                    try {
                        // Loading happens only when the proxy result is not flagged as supported;
                        // NativeLibLoader goes first and System.loadLibrary is the fallback.
                        if (!PatchProxy.proxy(new Object[]{libName}, null, null, true, 8281).isSupported) {
                            try {
                                NativeLibLoader.loadLibrary(libName);
                            } catch (Throwable e) {
                                System.loadLibrary(libName);
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure, including from the fallback, becomes SoLoadException code 2
                        // and stops the rest of the list from loading.
                        throw new SoLoadException(String.format("System.loadLibrary(%s) failed", libName), e, 2);
                    }
                }
            }
        }
    }
}
