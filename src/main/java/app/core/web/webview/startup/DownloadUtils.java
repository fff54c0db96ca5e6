package app.core.web.webview.startup;

import app.webview.startup.WebViewLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download helpers of the web view loader.
 */
public class DownloadUtils {

    /**
     * Asks the server for the file's length and creates the destination at that length; the
     * length, or -1 when either fails.
     */
    public static long getLengthAndCreateFile(String url, String path) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1L;
            }
            long length = connection.getContentLengthLong();
            if (length <= 0L) {
                return -1L;
            }
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(length);
            }
            return length;
        } catch (Exception e) {
            WebViewLog.error("DownloadUtils", "getLengthAndCreateFile error: " + e);
            return -1L;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
