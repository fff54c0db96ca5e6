/*
 * Manages one named downloadable module from fetch to install, keeping all progress in that
 * module's DownloadStore preferences. download runs up to three stages in order: fetch the archive
 * (through an app-supplied handler or the segmented DownloadPluginUtil with resume), check its md5
 * and unzip it into a version directory, then copy the pending keys into the "use_" keys that mark
 * the installed copy. Each stage only runs when the one before it succeeded or was already
 * recorded, so a failed call can be retried and resumes from the last finished stage.
 * getInstalledInfo reads the installed keys under lock, and cleanStaleDownloads uses them to
 * delete unused version directories.
 */
package app.download;

import android.os.Bundle;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.download.DownloadPluginUtil;
import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.TTWebContext;

import im.sdk.util.IMUtils;
import app.platform.webview.internal.config.ConfigManager;
import app.core.web.webview.startup.DownloadUtils;
import app.webview.startup.WebViewLog;
import app.webview.startup.WebViewHelper;
import app.support.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * A failed unzip adds one to decompress_fail_count, and download drops the archive and pending
     * state only when the count is above this value, so at the sixth failure.
     */
    private static final int MAX_DECOMPRESS_FAIL_COUNT = 5;
    private static final String KEY_DOWNLOAD_HANDLER_TYPE = "download_handler_type";
    /**
     * Holds one manager per module name. It is created lazily and guarded by the class lock that
     * both getInstance and release take.
     */
    public static HashMap<String, DownloadManager> instances;
    public final String name;
    public final DownloadStore store;
    /**
     * Once set, getInstalledInfo returns this without rereading preferences. In the shown code it
     * is only assigned there, and only for a matching abi.
     */
    public volatile InstalledInfo cachedInfo;
    /**
     * Guards writing and reading of the "use_" installed keys, so saveInstalled and
     * getInstalledInfo do not interleave.
     */
    public final Object lock = new Object();

    /**
     * Installed-module details read from the "use_" preference keys; all three kept fields are
     * empty strings when nothing usable is installed.
     */
    public static class InstalledInfo {
        public final String decompressPath;
        public final String md5;
        public final String version;

        public InstalledInfo(String path, String md5, String version, String abi) {
            this.decompressPath = path;
            this.md5 = md5;
            this.version = version;
        }
    }

    public interface DownloadCallback {
    }

    /**
     * Each manager opens the preference file named after the module, so two names never share
     * download state.
     */
    public DownloadManager(String name) {
        this.name = name;
        store = new DownloadStore(name);
    }

    /**
     * Returns the same manager for repeated calls with one name until release removes it.
     */
    public static synchronized DownloadManager getInstance(String name) {
        if (instances == null) {
            instances = new HashMap<>();
        }

        DownloadManager instance = instances.get(name);
        if (instance == null) {
            instance = new DownloadManager(name);
            instances.put(name, instance);
        }

        return instance;
    }

    /** Drops this module's shared instance once its download is done; the next getInstance makes a new one. */
    public void release() {
        // Locks on the class, the same monitor the static synchronized getInstance uses, so a
        // release and a getInstance cannot race on the map.
        synchronized (DownloadManager.class) {
            // The identity check keeps a newer manager registered under the same name from being
            // removed by an older one.
            if (instances != null && instances.get(name) == this) {
                instances.remove(name);
            }
        }
    }

    // Removes version directories that belong to neither the installed, the pending nor the cached md5.
    public void cleanStaleDownloads() {
        String dirPath = WebViewHelper.getModuleDir(name);
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }

        // A directory is kept when its name is a prefix of the pending, the downloaded or the
        // installed md5; empty md5 strings protect nothing, since a non-empty name is never a
        // prefix of "".
        String useMd5 = store.getUseMd5();
        String md5 = store.getMd5();
        String md5Installed = getInstalledInfo().md5;
        String[] fileNames = dirFile.list();
        for(int i = 0; i < fileNames.length; ++i) {
            if ((useMd5 == null || !useMd5.startsWith(fileNames[i])) && (md5 == null || !md5.startsWith(fileNames[i])) && (md5Installed == null || !md5Installed.startsWith(fileNames[i]))) {
                String fileName = fileNames[i];
                // Only names of at least seven letters or digits are deleted, so other entries in
                // the module directory are left alone even when no md5 matches them.
                boolean isLegalName = fileName.length() >= 7 && fileName.matches("^[A-Za-z0-9]{7,}$");
                if (isLegalName) {
                    deleteFile(AppUtils.newBuilderWithString(dirPath).append(fileNames[i]).toString());
                    WebViewLog.info(TAG, AppUtils.newBuilderTwoStrings("clean dir: ", dirPath).append(fileNames[i]).toString());
                }
            }
        }
    }

    /**
     * Returns true only when this md5 is already installed or was installed by this call. Any
     * earlier stage that fails returns false and leaves its recorded progress for the next call.
     */
    public boolean download(String url, String md5, String path, String version, String abi, int segmentCount, String moduleType, DownloadCallback callback) {
        ConcurrentHashMap<String, String> moduleStatusMap = EventStatistics.g_4;
        // moduleStatusMap is shared per module type and advances through "downloading",
        // "downloadSuccess", "decompressSuccess" and "updateSuccess" as each stage passes.
        moduleStatusMap.put(moduleType, "downloading");
        boolean success = false;
        boolean needDownload = true;
        // Same md5 as the installed copy: nothing is fetched or unpacked, and only use_version and
        // use_abi are rewritten.
        if (store.getUseMd5().equals(md5)) {
            // Already installed: only the version and abi are refreshed.
            WebViewLog.info(AppUtils.newBuilderWithString("No need download. Only update version and abi. DownloadName: ").append(name).toString());
            AppUtils.putStringPref(store.prefs, "use_version", version);
            AppUtils.putStringPref(store.prefs, "use_abi", abi);
            moduleStatusMap.put(moduleType, "updateSuccess");
            return true;
        } else if (store.getMd5().equals(md5) && store.isFinished()) {
            needDownload = false;
            success = true;
        }
        if (needDownload) {
            EventStatistics.c(EventType.ADBLOCK_ENGINE_DOWNLOAD_START, Boolean.TRUE);
            StringBuilder startBuilder = AppUtils.newBuilderWithString("doDownload. DownloadName: ");
            AppUtils.appendFour(startBuilder, name, " url: ", url, " path: ");
            WebViewLog.info(TAG, startBuilder.append(path).toString());
            // The app handler is used only when the config flag is on and a handler is present;
            // otherwise the segmented downloader below is used.
            boolean useAppHandler = ConfigManager.getInstance().getBoolean("sdk_use_app_download_handler", false);
            TTWebSdk.f_2 sdkDownloadHandler = TTWebContext.f();
            if (sdkDownloadHandler != null && useAppHandler) {
                String oldHandlerType = store.prefs.getString(KEY_DOWNLOAD_HANDLER_TYPE, "");
                String newHandlerType = "app_handler";
                // Switching between app and SDK handler clears all pending state first, so
                // progress recorded by one handler is never resumed by the other. The type is
                // written again afterwards because clearState also removes it.
                if (!newHandlerType.equals(oldHandlerType)) {
                    store.clearState();
                    AppUtils.putStringPref(store.prefs, KEY_DOWNLOAD_HANDLER_TYPE, newHandlerType);
                }
                int sdkDownloadHandlerType = ConfigManager.getInstance().getInt("sdk_download_handler_type", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("sdk_download_handler_type", sdkDownloadHandlerType);
                // With handler type 0 the target file is deleted before the handler is called, so
                // that handler always starts from an empty path.
                if (sdkDownloadHandlerType == 0) {
                    deleteFile(path);
                }

                success = sdkDownloadHandler.a(url, path, bundle);
                if (success) {
                    StringBuilder builder = AppUtils.newBuilderWithString("downloadByAppHandler download success. DownloadName: ");
                    AppUtils.appendFour(builder, name, " url: ", url, " path: ");
                    WebViewLog.info(TAG, builder.append(path).toString());
                } else {
                    StringBuilder builder = AppUtils.newBuilderWithString("downloadByAppHandler download fail. DownloadName: ");
                    AppUtils.appendFour(builder, name, " url: ", url, " path: ");
                    WebViewLog.info(TAG, builder.append(path).toString());
                }
            } else {
                String oldHandlerType = store.prefs.getString(KEY_DOWNLOAD_HANDLER_TYPE, "");
                String newHandlerType = "sdk_handler";
                if (!newHandlerType.equals(oldHandlerType)) {
                    store.clearState();
                    AppUtils.putStringPref(store.prefs, KEY_DOWNLOAD_HANDLER_TYPE, newHandlerType);
                }

                DownloadPluginUtil downloadUtil = new DownloadPluginUtil(url, path, segmentCount, store);
                // Decide whether the saved state allows resuming the same download.
                String savedUrl = store.prefs.getString("url", "");
                String savedPath = downloadUtil.e.getPath();
                long savedSize = downloadUtil.e.getSize();
                int savedSegmentCount = downloadUtil.e.getSegmentCount();
                DownloadPluginUtil.DownloadStatus status;
                // Resuming needs the same url and path plus a positive saved size and segment
                // count. For example, a changed url gives DOWNLOAD_NEW even when a part file
                // exists.
                if (savedUrl.equals(url) && savedPath.equals(path) && savedSize > 0L && savedSegmentCount > 0) {
                    if (downloadUtil.e.isFinished()) {
                        status = DownloadPluginUtil.DownloadStatus.DOWNLOAD_FINISH;
                    } else {
                        status = DownloadPluginUtil.DownloadStatus.DOWNLOAD_PART;
                    }
                } else {
                    status = DownloadPluginUtil.DownloadStatus.DOWNLOAD_NEW;
                }
                if (status == DownloadPluginUtil.DownloadStatus.DOWNLOAD_FINISH) {
                    WebViewLog.info(AppUtils.appendTwoStrings(AppUtils.newBuilderWithString("download url: "), downloadUtil.a, " status: download finish"));
                    success = true;
                } else if (status == DownloadPluginUtil.DownloadStatus.DOWNLOAD_PART) {
                    WebViewLog.info(AppUtils.appendTwoStrings(AppUtils.newBuilderWithString("download url: "), downloadUtil.a, " status: continue"));
                    success = downloadUtil.a();
                } else if (status == DownloadPluginUtil.DownloadStatus.DOWNLOAD_NEW) {
                    WebViewLog.info(AppUtils.appendTwoStrings(AppUtils.newBuilderWithString("download url: "), downloadUtil.a, " status: new download"));
                    // A new download first gets the remote length and creates the target file. A
                    // length of 0 or below is treated as failure and nothing is written to
                    // preferences.
                    downloadUtil.d = DownloadUtils.getLengthAndCreateFile(downloadUtil.a, downloadUtil.b);
                    WebViewLog.info(AppUtils.newBuilderWithString("initDownload url: ").append(downloadUtil.a).append(" length: ").append(downloadUtil.d).toString());
                    if (downloadUtil.d > 0L) {
                        String oldPath = downloadUtil.e.getPath();
                        // The file of the earlier attempt is deleted and its state reset before
                        // url, path, size and segment count are recorded for the new attempt.
                        if (!oldPath.isEmpty()) {
                            IMUtils.deleteRecursive(new File(oldPath), true);
                        }
                        downloadUtil.e.clearState();
                        AppUtils.putStringPref(downloadUtil.e.prefs, "url", downloadUtil.a);
                        AppUtils.putStringPref(downloadUtil.e.prefs, "path", downloadUtil.b);
                        AppUtils.putLongPref(downloadUtil.e.prefs, "size", downloadUtil.d);
                        downloadUtil.e.setSegmentCount(downloadUtil.c);
                        success = downloadUtil.a();
                    } else {
                        WebViewLog.error("DownloadUtil", AppUtils.newBuilderWithString("getLength or create random access file error. url: ").append(downloadUtil.a).append(" dest: ").append(downloadUtil.b).toString());
                        success = false;
                    }
                } else {
                    success = false;
                }
                // The finish flag is stored even on failure, so a later call sees the attempt as
                // unfinished rather than as stale success.
                AppUtils.putBooleanPref(downloadUtil.e.prefs, "finish", success);
                if (!success) {
                    WebViewLog.info(AppUtils.appendTwoStrings(AppUtils.newBuilderWithString("download url: "), downloadUtil.a, " fail"));
                }
                if (success) {
                    StringBuilder builder = AppUtils.newBuilderWithString("downloadBySDK download success. DownloadName: ");
                    AppUtils.appendFour(builder, name, " url: ", url, " path: ");
                    WebViewLog.info(TAG, builder.append(path).toString());
                } else {
                    StringBuilder builder = AppUtils.newBuilderWithString("downloadBySDK download fail. DownloadName: ");
                    AppUtils.appendFour(builder, name, " url: ", url, " path: ");
                    WebViewLog.info(TAG, builder.append(path).toString());
                }
            }

            // Recording md5 and finish=true here is what lets a later call take the shortcut at
            // the pending-md5 check and skip fetching.
            if (success) {
                AppUtils.putStringPref(store.prefs, "url", url);
                AppUtils.putStringPref(store.prefs, "path", path);
                AppUtils.putStringPref(store.prefs, "version", version);
                AppUtils.putStringPref(store.prefs, "abi", abi);
                AppUtils.putStringPref(store.prefs, "md5", md5);
                AppUtils.putBooleanPref(store.prefs, "finish", true);
            }
            EventStatistics.c(EventType.ADBLOCK_ENGINE_DOWNLOAD_RESULT, success);
        }

        if (success) {
            moduleStatusMap.put(moduleType, "downloadSuccess");
            // A non-empty decompress_path means an earlier call already unpacked this download, so
            // the md5 check and unzip are skipped.
            boolean decompressSuccess = !store.prefs.getString("decompress_path", "").isEmpty();
            if (!decompressSuccess) {
                String decompressPath = WebViewHelper.getVersionDir(name, md5);
                decompressSuccess = false;
                String file = store.getPath();
                boolean fileEmpty = file.isEmpty();
                boolean fileFinished = store.isFinished();
                if (!fileEmpty && fileFinished) {
                    String md5Remote = store.getMd5();
                    // The stored md5 is checked against the md5 computed from the file on disk; a
                    // mismatch logs both values and leaves decompressSuccess false.
                    String md5Local = IMUtils.computeFileMd5(file);
                    if (md5Remote.equals(md5Local)) {
                        File archive = new File(file);
                        try (ZipFile zipFile = new ZipFile(archive);
                             ZipInputStream inputStream = new ZipInputStream(new FileInputStream(archive))) {
                            // The trailing separator makes the prefix test below reject sibling
                            // directories whose names merely begin with the same text.
                            String targetRoot = new File(decompressPath).getCanonicalPath() + File.separator;

                            ZipEntry entry;
                            // Entries are listed through the ZipInputStream, while each entry's
                            // bytes are read through ZipFile.getInputStream for the same entry.
                            while((entry = inputStream.getNextEntry()) != null) {
                                File targetFile = new File(decompressPath + File.separator + entry.getName());
                                // Entries must stay inside the decompress directory.
                                if (!targetFile.getCanonicalPath().startsWith(targetRoot)) {
                                    throw new IOException("zip entry outside target dir: " + entry.getName());
                                }
                                if (entry.isDirectory()) {
                                    targetFile.mkdirs();
                                    continue;
                                }
                                if (!targetFile.getParentFile().exists()) {
                                    targetFile.getParentFile().mkdirs();
                                }

                                // An existing file is deleted and recreated, so an entry always
                                // replaces what an earlier partial unzip left.
                                if (targetFile.exists()) {
                                    targetFile.delete();
                                }

                                if (!targetFile.exists()) {
                                    targetFile.createNewFile();
                                }

                                try (InputStream entryInput = zipFile.getInputStream(entry);
                                     OutputStream entryOutput = new FileOutputStream(targetFile)) {
                                    byte[] buffer = new byte[4096];

                                    int read;
                                    while((read = entryInput.read(buffer)) != -1) {
                                        entryOutput.write(buffer, 0, read);
                                    }

                                    entryInput.close();
                                    entryOutput.close();
                                }
                            }
                            inputStream.close();
                            zipFile.close();

                            decompressSuccess = true;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        if (decompressSuccess) {
                            // Storing decompress_path marks this stage done, and the archive is
                            // deleted because only the unpacked copy is used from here on.
                            store.prefs.edit().putString("decompress_path", decompressPath).apply();
                            deleteFile(file);
                            WebViewLog.info(TAG, AppUtils.concatFour("decompress success. file: ", file, " decompressPath: ", decompressPath));
                        } else {
                            int decompressFailCount = store.prefs.getInt("decompress_fail_count", 0);
                            store.prefs.edit().putInt("decompress_fail_count", decompressFailCount + 1).apply();
                            deleteFile(decompressPath);
                            WebViewLog.info(TAG, AppUtils.concatFour("decompress fail: unzip error. file: ", file, " decompressPath: ", decompressPath));
                        }
                    } else {
                        WebViewLog.info(TAG, AppUtils.concatFour("decompress fail. md5 error. md5: ", md5Remote, " realMd5: ", md5Local));
                    }
                } else {
                    WebViewLog.info(TAG, AppUtils.concatFour("decompress fail: not download finish. file: ", file, " decompressPath: ", decompressPath));
                }

                EventStatistics.c(EventType.ADBLOCK_ENGINE_DECOMPRESS_RESULT, decompressSuccess);
            }

            // Install stage: the pending keys are copied into the "use_" keys that
            // getInstalledInfo and the installed-md5 check read.
            if (decompressSuccess) {
                moduleStatusMap.put(moduleType, "decompressSuccess");
                String installUrl = store.prefs.getString("url", "");
                String installMd5 = store.getMd5();
                String installPath = store.getPath();
                String installVersion = store.prefs.getString("version", "");
                String installAbi = store.prefs.getString("abi", "");
                String decompressPath = store.prefs.getString("decompress_path", "");
                long size = store.getSize();
                boolean updateSuccess = false;
                if (decompressPath.isEmpty()) {
                    WebViewLog.info(TAG, AppUtils.appendThreeStrings(AppUtils.newBuilderWithString("update fail. Reason: decompress. DownloadName: "), name, " url: ", installUrl));
                } else {
                    // Written under the lock that getInstalledInfo reads with, so a reader sees
                    // either the old or the new installed set.
                    synchronized(lock) {
                        this.store.saveInstalled(installUrl, installMd5, installPath, decompressPath, installVersion, installAbi, size);
                    }

                    // Clearing the pending keys also resets decompress_path and the fail count;
                    // the "use_" keys written just before are not touched.
                    store.clearState();
                    WebViewLog.info(TAG, AppUtils.appendThreeStrings(AppUtils.newBuilderWithString("update success. DownloadName: "), name, " url: ", installUrl));
                    updateSuccess = true;
                }

                if (updateSuccess) {
                    moduleStatusMap.put(moduleType, "updateSuccess");
                }

                return updateSuccess;
            }
        }

        // Reached on every failure. Once failures pass the limit, the archive and pending state
        // are dropped so the next call downloads from scratch.
        int failCount = store.prefs.getInt("decompress_fail_count", 0);
        if (failCount > MAX_DECOMPRESS_FAIL_COUNT) {
            deleteFile(store.getPath());
            store.clearState();
        }

        return false;
    }

    /**
     * Returns the cached info if present. Otherwise it reads the "use_" keys and caches only when
     * path and md5 are non-empty and the stored abi equals currentAbi. Any other case returns a
     * new all-empty InstalledInfo that is not cached, so the next call reads preferences again.
     */
    public InstalledInfo getInstalledInfo() {
        if (cachedInfo != null) {
            return cachedInfo;
        }

        synchronized(this.lock) {
            String decompressPath = store.prefs.getString("use_decompress_path", "");
            String md5 = store.getUseMd5();
            String version = store.prefs.getString("use_version", "");
            String abi = store.prefs.getString("use_abi", "");
            if (!decompressPath.isEmpty() && !md5.isEmpty()) {
                String currentAbi = TTWebContext.h();
                if (abi.equals(currentAbi)) {
                    cachedInfo = new InstalledInfo(decompressPath, md5, version, abi);
                    return cachedInfo;
                }
            }
        }

        return new InstalledInfo("", "", "", "");
    }

    /**
     * An empty path is ignored, so empty preference values can be passed straight in. Directories
     * are deleted with their contents.
     */
    public final void deleteFile(String path) {
        if (path.isEmpty()) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            IMUtils.deleteRecursive(file, true);
        }
    }
}
