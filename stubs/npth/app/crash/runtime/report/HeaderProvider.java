// Stand-in for the crash reporting SDK's report header: the app's package and the device.
package app.crash.runtime.report;

import android.os.Build;

import com.bytedance.crash.Npth;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeaderProvider {
    private HeaderProvider() {
    }

    public static JSONObject getHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put("package", Npth.getApplication() != null ? Npth.getApplication().getPackageName() : null);
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("device_model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return header;
    }
}
