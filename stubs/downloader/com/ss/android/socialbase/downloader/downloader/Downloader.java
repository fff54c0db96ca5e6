// Stand-in for the downloader SDK's Downloader: runs downloads over OkHttp (hosts resolved through
// TTNetInit, so the backend stand-in serves them), writes the file to savePath/name (a content:
// save path, a media store entry, through the ContentResolver) and tells the task's main listeners
// on the main thread. Tasks are kept by id (a hash of url and save path) in the app's TaskStore
// (the main download group), moving between its states as they run, pause, fail and finish; a
// failed task resumes through the app's DownloadDispatcher.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.download.core.DownloadGroupRegistry;
import app.download.core.TaskStore;
import app.download.dispatch.DownloadConfig;
import app.download.dispatch.DownloadDispatcher;
import app.download.dispatch.DownloaderConfig;
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.ttnet.TTNetInit;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each download runs on its own thread, and its live OkHttp Call is kept in calls by id. Pause and
 * cancel work by removing and cancelling that Call; stop answers false when no Call is held, so
 * pause does nothing for a task that is not running. A cancelled call makes the reading thread
 * throw, so both catches check isCanceled and then report no failure. Listener events are posted
 * to the main looper in the order they are sent, and every read or move of the TaskStore holds its
 * lock.
 */
public class Downloader {
    private static volatile Downloader instance;
    private static volatile DownloaderConfig config;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();

    public static void init(DownloaderConfig downloaderConfig) {
        config = downloaderConfig;
        DownloadConfig.init(downloaderConfig);
    }

    private static TaskStore store() {
        return DownloadGroupRegistry.getGroup(false).taskStore;
    }

    private static DownloadTask task(int id) {
        TaskStore store = store();
        synchronized (store) {
            return store.findTask(id);
        }
    }

    private static void moveTo(DownloadTask task, boolean completed, boolean failed) {
        TaskStore store = store();
        synchronized (store) {
            store.moveTo(task, completed ? store.completedTasks : failed ? store.retryDelayTasks : store.pausedTasks);
        }
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public int getDownloadId(String url, String savePath) {
        return ((url + "|" + savePath).hashCode() & 0x7fffffff) | 1;
    }

    public DownloadInfo getDownloadInfo(int id) {
        TaskStore store = store();
        synchronized (store) {
            return store.downloadCache.getDownloadInfo(id);
        }
    }

    /** Starts the task (unless the same download runs already) and answers its id. */
    public int download(DownloadTask task) {
        TaskStore store = store();
        synchronized (store) {
            store.startTask(task, false);
        }
        return task.info.getId();
    }

    public void pause(int id) {
        DownloadTask task = task(id);
        if (task != null && stop(id)) {
            task.info.setStatus(-2);
            moveTo(task, false, false);
            post(task, l -> l.onPause(task.info));
        }
    }

    /** A paused task runs again; a failed one restarts through the dispatcher. */
    public void resume(int id) {
        TaskStore store = store();
        synchronized (store) {
            DownloadTask task = store.pausedTasks.get(id);
            if (task != null) {
                store.startTask(task, false);
            } else {
                DownloadDispatcher.getInstance().restartRetryDelayTask(id);
            }
        }
    }

    public void cancel(int id) {
        DownloadTask task = task(id);
        if (task != null) {
            stop(id);
            task.info.setStatus(-4);
            TaskStore store = store();
            synchronized (store) {
                store.moveTo(task, null);
            }
            new File(task.info.getSavePath(), task.info.getName()).delete();
            post(task, l -> l.onCanceled(task.info));
        }
    }

    public void clearDownloadData(int id) {
        DownloadTask task = task(id);
        TaskStore store = store();
        synchronized (store) {
            store.removeTask(id);
        }
        stop(id);
        if (task != null) {
            new File(task.info.getSavePath(), task.info.getName()).delete();
        }
    }

    private boolean stop(int id) {
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
            return true;
        }
        return false;
    }

    private interface Event {
        void send(IDownloadListener listener);
    }

    private void post(DownloadTask task, Event event) {
        for (IDownloadListener listener : task.mainListeners()) {
            main.post(() -> event.send(listener));
        }
    }

    /** Runs the task on its own thread (the store has put it among the running ones). */
    public void runTask(final DownloadTask task) {
        final DownloadInfo info = task.info;
        info.setStatus(2);
        post(task, l -> l.onPrepare(info));
        Call call = client.newCall(new Request.Builder().url(TTNetInit.resolveUrl(info.getUrl())).build());
        calls.put(info.getId(), call);
        new Thread(() -> {
            info.setStatus(4);
            post(task, l -> {
                l.onFirstStart(info);
                l.onStart(info);
            });
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(task, new BaseException(1049, "HTTP " + response.code() + " " + response.message()));
                    return;
                }
                long total = body.contentLength();
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = open(info)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        info.setBytes(done, total);
                        post(task, l -> l.onProgress(info));
                    }
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        fail(task, new BaseException(1055, String.valueOf(e)));
                    }
                    return;
                }
                info.setBytes(done, done);
                info.setStatus(-3);
                calls.remove(info.getId());
                moveTo(task, true, false);
                post(task, l -> {
                    l.onSuccessed(info);
                    l.onFirstSuccess(info);
                });
            } catch (IOException e) {
                if (!call.isCanceled()) {
                    fail(task, new BaseException(1006, String.valueOf(e)));
                }
            }
        }, "downloader-" + info.getId()).start();
    }

    private static OutputStream open(DownloadInfo info) throws IOException {
        String savePath = info.getSavePath();
        if (savePath.startsWith("content:")) {
            return AppConfigDelegate.INSTANCE.getContext().getContentResolver().openOutputStream(Uri.parse(savePath));
        }
        File dir = new File(savePath);
        dir.mkdirs();
        return new FileOutputStream(new File(dir, info.getName()));
    }

    private void fail(DownloadTask task, BaseException e) {
        calls.remove(task.info.getId());
        task.info.setStatus(-1);
        moveTo(task, false, true);
        post(task, l -> l.onFailed(task.info, e));
    }
}
