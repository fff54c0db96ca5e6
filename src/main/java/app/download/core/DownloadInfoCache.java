package app.download.core;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The info of every download the store has seen, by id, whatever its state.
 */
public class DownloadInfoCache {
    private final SparseArray<DownloadInfo> infos = new SparseArray<>();

    public synchronized DownloadInfo getDownloadInfo(int id) {
        return infos.get(id);
    }

    public synchronized void put(DownloadInfo info) {
        infos.put(info.getId(), info);
    }

    public synchronized void remove(int id) {
        infos.remove(id);
    }
}
