// Stand-in for the APM SDK's ALog uploader: the log service can't be had here, so an upload runs
// its before-upload callback, counts the log files written in the time window and writes that to
// the Android log, and tells the listener that nothing was uploaded; a status event goes to the
// Android log too.
package lib.app.monitor;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;

public final class AlogUploader {
    private static final String TAG = "AlogUploader";

    private AlogUploader() {
    }

    /** Hears how an upload ended, with the service's response. */
    public interface Listener {
        void onResult(boolean success, JSONObject response);
    }

    /** Uploads the logs of logDir written between startSeconds and endSeconds. */
    public static void upload(String logDir, long startSeconds, long endSeconds, String scene,
            Runnable beforeUpload, Listener listener) {
        if (beforeUpload != null) {
            beforeUpload.run();
        }
        int count = 0;
        File[] files = new File(logDir).listFiles();
        if (files != null) {
            for (File file : files) {
                long modified = file.lastModified() / 1000;
                if (modified >= startSeconds && modified <= endSeconds) {
                    count++;
                }
            }
        }
        Log.i(TAG, "upload " + scene + ": " + count + " files of " + logDir);
        if (listener != null) {
            JSONObject response = new JSONObject();
            try {
                response.put("scene", scene).put("files", count).put("message", "no log service");
            } catch (org.json.JSONException ignored) {
            }
            listener.onResult(false, response);
        }
    }

    /** Reports a service's status with its category, metric and extra log. */
    public static void reportStatusAndEvent(String serviceName, int status, JSONObject category,
            JSONObject metric, JSONObject extraLog) {
        Log.i(TAG, serviceName + " status=" + status + " category=" + category + " metric=" + metric
                + " extra=" + extraLog);
    }
}
