package app.download.core;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import app.download.dispatch.DownloadConfig;

/**
 * The download tasks by state: running, paused, waiting, retry-delay (failed, may start again)
 * and completed; cachedTasks holds every task by id. Callers hold the store's lock.
 */
public class TaskStore {
    public final SparseArray<DownloadTask> runningTasks = new SparseArray<>();
    public final SparseArray<DownloadTask> pausedTasks = new SparseArray<>();
    public final SparseArray<DownloadTask> waitingTasks = new SparseArray<>();
    public final SparseArray<DownloadTask> retryDelayTasks = new SparseArray<>();
    public final SparseArray<DownloadTask> completedTasks = new SparseArray<>();
    public final SparseArray<DownloadTask> cachedTasks = new SparseArray<>();
    public final DownloadInfoCache downloadCache = new DownloadInfoCache();

    /**
     * The task that is running or waiting under id, else null.
     */
    public DownloadTask getTask(int id) {
        DownloadTask task = runningTasks.get(id);
        return task != null ? task : waitingTasks.get(id);
    }

    /**
     * The task under id in whichever state it is.
     */
    public DownloadTask findTask(int id) {
        return cachedTasks.get(id);
    }

    /**
     * Moves the task to running and has the downloader run it; a running task is left alone
     * unless force is set.
     */
    public void startTask(DownloadTask task, boolean force) {
        int id = task.getDownloadInfo().getId();
        if (runningTasks.get(id) != null && !force) {
            return;
        }
        moveTo(task, runningTasks);
        Downloader.getInstance(DownloadConfig.getContext()).runTask(task);
    }

    public void moveTo(DownloadTask task, SparseArray<DownloadTask> state) {
        int id = task.getDownloadInfo().getId();
        runningTasks.remove(id);
        pausedTasks.remove(id);
        waitingTasks.remove(id);
        retryDelayTasks.remove(id);
        completedTasks.remove(id);
        if (state != null) {
            state.put(id, task);
            cachedTasks.put(id, task);
            downloadCache.put(task.getDownloadInfo());
        }
    }

    public void removeTask(int id) {
        DownloadTask task = cachedTasks.get(id);
        if (task != null) {
            moveTo(task, null);
        }
        cachedTasks.remove(id);
        downloadCache.remove(id);
    }

    /**
     * Adds the listener to the task under id (a task in any state); notify also tells it the
     * task's current state at once.
     */
    public void addDownloadListener(int id, int key, IDownloadListener listener, ListenerType listenerType,
            boolean isUIProcess, boolean notify) {
        DownloadTask task = getTask(id);
        if (task == null) {
            task = cachedTasks.get(id);
        }
        if (task != null) {
            task.addDownloadListener(key, listener, listenerType, isUIProcess);
            if (notify && completedTasks.get(id) != null) {
                listener.onSuccessed(task.getDownloadInfo());
            }
        }
    }
}
