/*
 * Holds the process-wide patch manager. init builds the environment, a Factory and a PatchSession
 * once. It then either loads the recorded patches or resets the session when the host app version
 * has changed. getHostAbi, getPatches and installPatch need init to have run first, and
 * checkInitialized enforces this by throwing. installPatch acts only in the main process: it
 * rejects duplicates against pending requests and loaded patches, checks the file, verifies the
 * patch signature against the host's, extracts it into a per-patch install directory and reports
 * the outcome to a PatchInstallListener.
 */
package patch.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.hotfix.runtime.Options;
import com.bytedance.hotfix.runtime.exception.PatchInstallException;

import app.im.db.ImDbUtils;
import app.base.utils.FileUtils2;
import app.patch.config.PatchEnvironment;
import app.patch.config.PatchExtractor;
import app.patch.config.PatchInfo;
import app.module.patch.manager.installer.PatchInstaller;
import app.patch.loader2.Patch;
import patch.signature.SignatureVerifier;
import app.support.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

public class PatchManager {

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * object visible to threads that skip the synchronized block.
     */
    public volatile static PatchManager instance;

    public static PatchManager getInstance() {
        if (instance == null) {
            synchronized (PatchManager.class) {
                if (instance == null) {
                    instance = new PatchManager();
                }
            }
        }
        return instance;
    }

    public Application application;
    /**
     * Set only at the very end of init, so a throw inside init leaves it false and a later init
     * call runs again.
     */
    public boolean initialized;
    public PatchEnvironment environment;
    public PatchSession session;

    public PatchManager() {
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("has not initialized.");
        }
    }

    /**
     * Lazily computes a bit mask of the word sizes the host APK ships native libraries for, using
     * the ABI names PatchEnvironment.readAbis returns for the APK zip, and caches it in
     * environment.hostAbi; for example armeabi-v7a plus arm64-v8a yields 1 | 2 = 3.
     */
    public int getHostAbi(){
        checkInitialized();
        PatchEnvironment env = environment;
        // Stays -1 when the APK can't be read, and because -1 is also the not-yet-computed marker,
        // the next call tries again.
        int hostAbi = -1;
        if (env.hostAbi == -1) {
            String sourceDir = env.application.getApplicationInfo().sourceDir;
            File apkFile = new File(sourceDir);
            try {
                ZipFile zipFile = new ZipFile(apkFile);
                Set<String> abis;
                try {
                    abis = PatchEnvironment.readAbis(zipFile);
                } finally {
                    // Closed in finally so the zip handle is released even when reading the ABIs
                    // throws.
                    zipFile.close();
                }
                // bit 0: the host ships 32-bit libraries, bit 1: the host ships 64-bit libraries
                int flags = abis.contains("armeabi") || abis.contains("armeabi-v7a") || abis.contains("x86") ? 1 : 0;
                if (abis.contains("arm64-v8a") || abis.contains("x86_64")) {
                    flags |= 2;
                }
                hostAbi = flags;
            } catch (IOException e) {
                e.printStackTrace();
                PatchLogger.error("AbiHelper", "parse host abi failed. ", e);
            }
            env.hostAbi = hostAbi;
        }
        return env.hostAbi;
    }

    /**
     * Must run before the other public methods; the first call wins, and later calls return at
     * once, keeping the first application and options.
     */
    public void init(
        Application application,
        Options options,
        String externalStorageDirectoryPath,
        boolean debugMode
    ) {
        // 防止重复初始化
        if (initialized) {
            return;
        }
        this.application = application;
        this.environment = new PatchEnvironment(application);
        Factory fa = new Factory(application);
        this.session = new PatchSession(
            this.application,
            fa,
            options,
            environment,
            externalStorageDirectoryPath,
            debugMode
        );
        // The host version recorded in the session's host info, compared below with the version
        // the app is running now.
        String hostVersion = session.hostInfo.getHostVersion();
        Log.i(
            "PatchManager",
            AppUtils.newBuilderWithString("init in ")
                .append(session.isMainProcess ? "main" : "sub")
                .append(" process, current host app version is ")
                .append(session.hostAppVersion).toString()
        );
        // A recorded version that differs from the running one, e.g. recorded 1.0 while running
        // 1.1, is overwritten and the session is reset instead of loading patches.
        if (!TextUtils.isEmpty(hostVersion) && !TextUtils.equals(session.hostAppVersion,
            hostVersion)) {
            session.hostInfo.hostVersion = session.hostAppVersion;
            session.reset(false);
        } else {
            // When no version is recorded yet, the running version is recorded before the patches
            // are loaded.
            if (TextUtils.isEmpty(session.hostInfo.getHostVersion())) {
                session.hostInfo.hostVersion = session.hostAppVersion;
            }
            session.loadPatches(false);
        }
        initialized = true;
    }

    /**
     * Loads patches on demand through ensureLoaded and returns the session's own map rather than a
     * copy.
     */
    public Map<PatchInfo, Patch> getPatches() {
        checkInitialized();
        PatchSession sess = this.session;
        sess.ensureLoaded();
        return sess.patches;
    }

    /**
     * In a sub process the method returns without installing or notifying anyone.
     */
    public void installPatch(PatchRequest request) {
        checkInitialized();
        PatchSession sess = this.session;
        if (sess.isMainProcess){
            // Identity key of the six request fields joined by underscores, e.g.
            // md5_hostVersion_patchId_patchVersion_1_0 for an async request without sub-process
            // support, so identical requests produce the same key.
            String key = ImDbUtils.objectToString(request.md5) + "_"
                + ImDbUtils.objectToString(request.hostAppVersion) + "_"
                + ImDbUtils.objectToString(request.patchId) + "_"
                + ImDbUtils.objectToString(request.patchVersion) + "_"
                + (request.asyncLoad ? "1" : "0") + "_"
                + (!request.supportSubProcess ? "0" : "1");
            // The duplicate check and the put share one lock so two threads with the same request
            // can't both get through; the nested updateLock guards the read of the loaded patch
            // map.
            synchronized (PatchSession.lock){
                if (sess.pendingRequests.containsKey(key)){
                    PatchLogger.info("PatchManager", "the patch update request already exist. " + request.toString());
                    return;
                }
                boolean exists = false;
                synchronized (PatchSession.updateLock){
                    // Check if patch has been installed in the hosting App
                    for (PatchInfo i : sess.patches.keySet()){
                        if (request.matches(i)){
                            exists = true;
                            break;
                        }
                    }
                }
                if (exists){
                    PatchLogger.info("PatchManager", "the patch already updated." + request.toString());
                    return;
                }
                // The entry is not removed here; its key goes to the listener together with the
                // request.
                sess.pendingRequests.put(key, request);
            }
            // Handed to the listener to time the whole update, while installStartTime below only
            // times the log line for verification, extraction and finishing.
            long updateStartTime = System.currentTimeMillis();
            Factory factory = sess.factory;
            // The install root is created lazily once per factory as an install subdirectory of
            // the factory root, and each patch gets its own subdirectory named by its patchId.
            if (factory.installRootDir == null) {
                File rootDir = factory.getRootDir();
                factory.installRootDir = new File(rootDir, "install");
            }
            File f = new File(factory.installRootDir, request.patchId);
            PatchInstaller installer = new PatchInstaller(
                // 宿主
                sess.application,
                // patch apk 文件
                request.patchFile,
                // 安装目录
                f,
                sess.options,
                sess.environment,
                sess.factory
            );
            PatchInstallListener listener = new PatchInstallListener(sess, request, updateStartTime, key);
            try {
                // A missing file is reported through notifyFailure without throwing, so the
                // listener still hears about it.
                if (!FileUtils2.exists(request.patchFile)) {
                    PatchLogger.warn("PatchInstaller",
                        String.format("patch file %s not exists. install skipped.", installer.patchFile.getAbsolutePath()));
                    String message = String.format("patch file %s not exists. install skipped.", installer.patchFile.getAbsolutePath());
                    installer.notifyFailure(listener, new PatchInstallException(message));
                } else {
                    long installStartTime = System.currentTimeMillis();
                    PatchLogger.info("PatchInstaller", "start install " + installer.patchFile.getName());
                    // The signature check runs before prepareDir and extraction, so a patch signed
                    // differently from the host writes nothing; that failure carries code 1.
                    if (!new SignatureVerifier().verifySignature(installer.application, installer.patchFile)) {
                        installer.notifyFailure(listener, new PatchInstallException("patch's signature is illegal.", 1));
                    } else {
                        FileUtils2.prepareDir(installer.installDir);
                        PatchExtractor extractor = new PatchExtractor(
                            installer.patchFile,
                            installer.environment,
                            installer.installDir,
                            installer.options
                        );
                        extractor.extract();
                        installer.finishInstall(installer.application, extractor, installer.options);
                        PatchLogger.info("PatchInstaller",
                            String.format("install " + installer.patchFile.getName() + " success, cost %s milliseconds",
                                String.valueOf(System.currentTimeMillis() - installStartTime)));
                        // Dex and library output are recorded only when extraction produced them:
                        // hasDex needs the dex file to exist, and hasLibraries needs a non-empty
                        // library list.
                        PatchInstaller.InstallResult result = new PatchInstaller.InstallResult();
                        result.installDir = installer.installDir;
                        if (FileUtils2.exists(extractor.dexFile)) {
                            result.hasDex = true;
                            result.dexFile = extractor.dexFile;
                        }
                        if (!extractor.libraries.isEmpty()) {
                            result.hasLibraries = true;
                            result.libraryDir = extractor.libraryDir;
                        }
                        listener.onSuccess(result);
                    }
                }
            } catch (Throwable e) {
                PatchLogger.error("PatchInstaller", "", e);
                installer.notifyFailure(listener, new PatchInstallException("install failed. ", e));
            }
        }

    }


}
