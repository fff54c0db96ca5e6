// Stand-in for the sign-in SDK's account API. Logging out posts to the backend stand-in's
// /passport/user/logout/ (on the app's own host) with the session cookie; when it goes through the
// account of this device is cleared. Answers on the main thread.
package g.e.j0.a.i;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.ttnet.TTNetInit;
import com.zalvolia.android.ecp.network.api.AppNetConstDel;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import g.e.j0.a.l.f_2;

public class a_2 implements e_2 {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void e(String scene, Map<String, String> extra, g.e.j0.a.d_2<g.e.j0.a.i.h.d_2> callback) {
        String url = TTNetInit.resolveUrl(AppNetConstDel.INSTANCE.getBaseUrl().replaceAll("/+$", "") + "/passport/user/logout/");
        new Thread(() -> {
            int error;
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.getOutputStream().write(new JSONObject().put("scene", scene).toString().getBytes("UTF-8"));
                try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                    JSONObject answer = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
                    JSONObject data = answer.optJSONObject("data");
                    error = "success".equals(answer.optString("message")) ? 0 : data != null ? data.optInt("error_code", -1) : -1;
                    message = data != null ? data.optString("description") : "";
                }
            } catch (Exception e) {
                error = -1;
                message = e.toString();
            }
            final int code = error;
            final String errorMsg = message;
            main.post(() -> {
                g.e.j0.a.i.h.d_2 response = new g.e.j0.a.i.h.d_2(code == 0, code, errorMsg);
                if (code == 0) {
                    f_2.m(AppConfigDelegate.INSTANCE.getContext()).clear();
                    callback.f(response);
                } else {
                    callback.e(response, code);
                }
            });
        }, "passport-logout").start();
    }
}
