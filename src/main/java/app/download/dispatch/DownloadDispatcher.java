/*
 * Process-wide singleton that routes per-download-id requests to a DownloadGroup's TaskStore.
 * Every store-backed call first gets the group from getTaskGroup and returns early when it is
 * null. It then reads or changes the store's task maps while holding the store's monitor, so these
 * calls serialize with other code that locks the same store. Notification click callbacks fall
 * back to the global config value, and sendProcessNotify records a flag before asking the handle
 * service to notify.
 */
package app.download.dispatch;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import app.download.callback.NotificationClickCallback;
import app.download.callback.TaskListener;
import app.download.core.DownloadGroup;
import app.download.core.DownloadGroupRegistry;
import app.download.core.TaskStore;
import app.download.util.DownloadAvailability;

import java.util.ArrayList;
import java.util.List;

public class DownloadDispatcher {

    /**
     * Per-id boolean flags, written here only through the synchronized setFlag.
     */
    public volatile SparseArray<Boolean> flags = new SparseArray<>();
    public volatile List<TaskListener> listeners;

    public static volatile DownloadDispatcher instance = null;

    public Handler mainHandler;

    public DownloadDispatcher() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ArrayList<TaskListener>();
    }

    /**
     * Double-checked locking: the volatile instance field makes the fully constructed object
     * visible to threads that skip the lock.
     */
    public static DownloadDispatcher getInstance() {
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }


    public void addDownloadListener(int id, IDownloadListener listener, ListenerType listenerType, boolean isUIProcess) {
        DownloadGroup cur = getTaskGroup(id);
        if (cur == null) {
            return;
        }

        // The listener's hashCode is its key in the store, so listener must be non-null here.
        int key = listener.hashCode();
        TaskStore store = cur.taskStore;
        if (store != null) {
            synchronized (store) {
                store.addDownloadListener(id, key, listener, listenerType, isUIProcess, true);
            }
        }
    }


    public void removeDownloadListener(int id, IDownloadListener listener, ListenerType listenerType, boolean isUIProcess) {
        DownloadGroup cur = getTaskGroup(id);
        if (cur == null) {
            return;
        }
        // A null listener is keyed as 0 instead of being dereferenced.
        int key = listener == null ? 0 : listener.hashCode();
        TaskStore store = cur.taskStore;
        if (store != null) {
            synchronized (store) {
                // When getTask finds nothing, the id is looked up in cachedTasks; if neither holds
                // it, nothing is removed.
                DownloadTask task = store.getTask(id);
                if (task == null) {
                    task = store.cachedTasks.get(id);
                }
                if (task != null) {
                    task.removeDownloadListener(key, listener, listenerType, isUIProcess);
                }
            }
        }
    }


    public boolean hasTask(int id) {
        DownloadGroup cur = getTaskGroup(id);
        boolean result = false;
        if (cur == null) {
            return false;
        }
        TaskStore store = cur.taskStore;
        if (store != null) {
            synchronized (store) {
                // Id 0 is never reported; otherwise a task counts only when it is in runningTasks
                // or waitingTasks, so a task found only in pausedTasks or completedTasks gives
                // false.
                if (id != 0 && (store.runningTasks.get(id) != null || store.waitingTasks.get(id) != null)) {
                    result = true;
                }
            }
        }
        return result;
    }


    /**
     * Returns true only when retryDelayTasks holds the id with non-null DownloadInfo, even if
     * canStartRetryDelayTask refuses and nothing starts; the cache path below may start a task but
     * still returns false.
     */
    public boolean restartRetryDelayTask(int id) {
        DownloadGroup cur = getTaskGroup(id);
        if (cur == null) {
            return false;
        }
        TaskStore store = cur.taskStore;
        if (store != null) {
            synchronized (store) {
                DownloadTask task = store.retryDelayTasks.get(id);
                if (task != null) {
                    DownloadInfo downloadInfo = task.getDownloadInfo();
                    if (downloadInfo != null) {
                        if (downloadInfo.canStartRetryDelayTask()) {
                            store.startTask(task, false);
                        }
                        return true;
                    }
                }
                // Without a usable retry-delay entry, the info from downloadCache is wrapped in a
                // new DownloadTask and started when it allows a retry start.
                DownloadInfo info = store.downloadCache.getDownloadInfo(id);
                if (info != null && info.canStartRetryDelayTask()) {
                    store.startTask(new DownloadTask(info), false);
                }
            }
        }
        return false;
    }

    public NotificationClickCallback getNotificationClickCallback(int id) {
        DownloadGroup cur = getTaskGroup(id);
        if (cur == null) {
            return null;
        }

        NotificationClickCallback newCallback = null;
        TaskStore store = cur.taskStore;
        if (store != null) {
            synchronized (store) {
                // Searched in the order running, paused, waiting, retry-delay, completed; the
                // first task found supplies the callback.
                DownloadTask task = store.runningTasks.get(id);
                if (task == null) {
                    task = store.pausedTasks.get(id);
                }
                if (task == null) {
                    task = store.waitingTasks.get(id);
                }
                if (task == null) {
                    task = store.retryDelayTasks.get(id);
                }
                if (task == null) {
                    task = store.completedTasks.get(id);
                }
                if (task != null) {
                    newCallback = task.getNotificationClickCallback();
                }
            }
        }
        if (newCallback != null) {
            return newCallback;
        }
        // Used when there is no group or store, no task, or the task's callback is null.
        return DownloadConfig.notificationClickCallback;
    }


    /**
     * Locks the dispatcher itself, not the store monitors used by the other methods.
     */
    public synchronized void setFlag(int downloadId, boolean flag) {
        this.flags.put(downloadId, flag);
    }

    public void sendProcessNotify(int receiverEvent, boolean isApkPage) {
        // The flag is stored before any blocking check, so it is recorded even when no notify
        // intent is sent.
        setFlag(receiverEvent, isApkPage);
        DownloadConfig.ensureInit();
        boolean forbid = true;
        // forbidProcessNotify is read under the DownloadConfig class lock.
        synchronized (DownloadConfig.class) {
            forbid = DownloadConfig.forbidProcessNotify;
        }
        if (forbid || DownloadAvailability.isNotifyBlocked() || DownloadAvailability.isServiceStartBlocked()) {
            return;
        }
        // Any failure building or starting the service intent is printed, not thrown, so callers
        // never see it.
        try {
            Intent intent = new Intent(DownloadConfig.getContext(), DownloadHandleService.class);
            intent.setAction("com.ss.android.downloader.action.PROCESS_NOTIFY");
            intent.putExtra("extra_download_id", receiverEvent);
            DownloadConfig.getContext().startService(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Ensures config is initialized before asking the registry for a group, passing false.
     */
    public DownloadGroup getTaskGroup(int downloadId) {
        DownloadConfig.ensureInit();
        return DownloadGroupRegistry.getGroup(false);
    }


    /**
     * 将两个列表按id合并到idCaches中（已存在的id不覆盖），并返回缓存中的全部信息。
     */
    public final List<DownloadInfo> mergeDownloadInfos(List<DownloadInfo> downloadInfos,
                                                       List<DownloadInfo> unCompletedDownloadInfos,
                                                       SparseArray<DownloadInfo> idCaches) {
        // Entries already in idCaches, or from downloadInfos, win over later ones with the same
        // id: if both lists hold id 5, the downloadInfos entry stays. idCaches is changed in place
        // and must be non-null.
        List<DownloadInfo> returnList = new ArrayList<>();
        if (downloadInfos != null) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                // Null entries are skipped in both lists.
                if (downloadInfo != null) {
                    if (idCaches.get(downloadInfo.getId()) == null) {
                        idCaches.put(downloadInfo.getId(), downloadInfo);
                    }
                }
            }
        }
        if (unCompletedDownloadInfos != null) {
            for (DownloadInfo unCompletedDownloadInfo : unCompletedDownloadInfos) {
                if (unCompletedDownloadInfo != null) {
                    if (idCaches.get(unCompletedDownloadInfo.getId()) == null) {
                        idCaches.put(unCompletedDownloadInfo.getId(), unCompletedDownloadInfo);
                    }
                }
            }
        }

        // The result walks idCaches by index, so it includes entries cached before this call and
        // comes out in ascending id order, for example ids 9 and 2 give [2, 9].
        for (int index = 0; index < idCaches.size(); index++) {
            int key = idCaches.keyAt(index);
            DownloadInfo downloadInfo = idCaches.get(key);
            returnList.add(downloadInfo);
        }
        return returnList;
    }

}
