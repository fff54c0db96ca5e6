// Stand-in for the analytics SDK's request helper: builds log server urls with the device's common
// params and posts to them (through the app's host table, TTNetInit.resolveUrl). A status other
// than 2xx throws CommonHttpException. Bodies go as they are: this stand-in neither compresses nor
// encrypts.
package sdk.stats.core.applog.engine;

import android.content.Context;
import android.net.Uri;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.ttnet.TTNetInit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import sdk.stats.core.device.DeviceRegisterManager;

public final class StringBuilderUtils {
    public static final String[] CONFIG_PARAMS = {"device_id", "install_id", "aid"};
    public static final String[] SETTINGS_PARAMS = {"device_id", "install_id", "aid", "app_version"};

    private StringBuilderUtils() {
    }

    /** The url with the device's common params added. */
    public static String buildUrl(String url, boolean isApi) {
        Map<String, String> params = new LinkedHashMap<>();
        DeviceRegisterManager.putCommonParams(params);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /** The url keeping only the named query params. */
    public static String appendParams(String url, String[] names) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }

    public static boolean isInvalidDeviceId(String deviceId) {
        return deviceId == null || deviceId.isEmpty() || "0".equals(deviceId);
    }

    public static String post(String url, byte[] data, boolean compress, String contentType, boolean addCommonParams,
            boolean encrypt, boolean gzipResponse) throws CommonHttpException {
        return postWithHeaders(url, data, compress, contentType, addCommonParams, null, encrypt, gzipResponse);
    }

    public static String postEncrypted(String url, byte[] data, Context context, boolean retry, String[] keyIv,
            Map<String, String> headers, boolean addCommonParams, boolean gzipResponse) throws CommonHttpException {
        return postWithHeaders(url, data, true, "application/json; charset=utf-8", addCommonParams, headers, true,
                gzipResponse);
    }

    public static String postWithHeaders(String url, byte[] data, boolean compress, String contentType,
            boolean addCommonParams, Map<String, String> headers, boolean encrypt, boolean gzipResponse)
            throws CommonHttpException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(TTNetInit.resolveUrl(url)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new CommonHttpException(status, "log server answered " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            return body.toString("UTF-8");
        } catch (CommonHttpException e) {
            throw e;
        } catch (Exception e) {
            throw new CommonHttpException(0, String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
