// Stand-in for the downloader SDK's DownloadTask: a download to run, the listener on the main
// thread that hears about it, the listeners added later by type and key, and its notification
// click callback.
package com.ss.android.socialbase.downloader.model;

import android.util.SparseArray;

import app.download.callback.NotificationClickCallback;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DownloadTask {
    public final DownloadInfo info;
    public IDownloadListener mainThreadListener;
    public boolean expiredRedownload;
    public boolean deleteCacheIfCheckFailed;
    public NotificationClickCallback notificationClickCallback;
    private final Map<ListenerType, SparseArray<IDownloadListener>> listeners = new EnumMap<>(ListenerType.class);

    public DownloadTask(DownloadInfo info) {
        this.info = info;
    }

    public DownloadInfo getDownloadInfo() {
        return info;
    }

    public NotificationClickCallback getNotificationClickCallback() {
        return notificationClickCallback;
    }

    public synchronized void addDownloadListener(int key, IDownloadListener listener, ListenerType type, boolean isUIProcess) {
        SparseArray<IDownloadListener> ofType = listeners.get(type);
        if (ofType == null) {
            ofType = new SparseArray<>();
            listeners.put(type, ofType);
        }
        ofType.put(key, listener);
    }

    public synchronized void removeDownloadListener(int key, IDownloadListener listener, ListenerType type, boolean isUIProcess) {
        SparseArray<IDownloadListener> ofType = listeners.get(type);
        if (ofType != null) {
            ofType.remove(key);
        }
    }

    /**
     * The main-thread listener and the main listeners added by key.
     */
    public synchronized List<IDownloadListener> mainListeners() {
        List<IDownloadListener> result = new ArrayList<>();
        if (mainThreadListener != null) {
            result.add(mainThreadListener);
        }
        SparseArray<IDownloadListener> added = listeners.get(ListenerType.MAIN);
        for (int i = 0; added != null && i < added.size(); i++) {
            result.add(added.valueAt(i));
        }
        return result;
    }
}
