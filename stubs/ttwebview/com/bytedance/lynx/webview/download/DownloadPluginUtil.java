// Stand-in for the web view SDK's segmented downloader: the file at b is fetched over HTTP in c
// segments (a Range request each; a server that answers the whole file is read from the segment's
// offset), written in place, and each finished segment is recorded in the app's DownloadStore so
// that a later call downloads only the segments still missing.
package com.bytedance.lynx.webview.download;

import app.download.DownloadStore;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadPluginUtil {
    public enum DownloadStatus {
        DOWNLOAD_NEW,
        DOWNLOAD_PART,
        DOWNLOAD_FINISH
    }

    public final String a;
    public final String b;
    public final int c;
    public long d;
    public final DownloadStore e;

    public DownloadPluginUtil(String url, String path, int segmentCount, DownloadStore store) {
        a = url;
        b = path;
        c = segmentCount;
        e = store;
    }

    /** Downloads the segments not yet finished; true when all are. */
    public boolean a() {
        long size = e.getSize();
        int count = e.getSegmentCount();
        if (size <= 0 || count <= 0) {
            return false;
        }
        boolean all = true;
        for (int i = 0; i < count; i++) {
            if (e.prefs.getBoolean(e.segmentKey(i), false)) {
                continue;
            }
            long start = size * i / count;
            long end = size * (i + 1) / count - 1;
            boolean ok = end < start || segment(start, end);
            e.setSegmentFinished(i, ok);
            all &= ok;
        }
        return all;
    }

    private boolean segment(long start, long end) {
        HttpURLConnection connection = null;
        try (RandomAccessFile file = new RandomAccessFile(b, "rw")) {
            connection = (HttpURLConnection) new URL(a).openConnection();
            connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                return false;
            }
            InputStream in = connection.getInputStream();
            if (code == 200 && in.skip(start) != start) {
                return false;
            }
            file.seek(start);
            long left = end - start + 1;
            byte[] buffer = new byte[8192];
            int read;
            while (left > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                file.write(buffer, 0, read);
                left -= read;
            }
            return left == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
