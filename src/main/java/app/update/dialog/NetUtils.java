/*
 * Turns a failed request's Throwable into an integer error code by testing exception types in a
 * fixed order, then checks connectivity for codes 14 and 15 and reports 12 instead when no active
 * network is available. The timeout, socket and SSL types are all IOException subclasses, so they
 * must be tested before the generic IOException branch or they would all collapse into 15.
 */
package app.update.dialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.support.utils.AppUtils;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;

public class NetUtils {

    // Maps a request failure to an error code; socket timeouts and I/O errors become 12 when no network is available.
    public static int classifyError(Context context, Throwable th) {
        int errorCode;
        if (th instanceof ConnectTimeoutException) {
            errorCode = 13;
        } else if (th instanceof SocketTimeoutException) {
            errorCode = 14;
        } else if (th instanceof SocketException) {
            AppUtils.logVerbose("api socket exception: ", th, "NetUtils");
            errorCode = 15;
        } else if (th instanceof SSLPeerUnverifiedException) {
            AppUtils.logVerbose("api ssl exception: ", th, "NetUtils");
            errorCode = 21;
        } else if (th instanceof HttpResponseException) {
            // A 503 status gives 19 and any other status 16; for example 500 yields 16.
            errorCode = ((HttpResponseException) th).getStatusCode() == 503 ? 19 : 16;
            AppUtils.logWarning("server error: ", th, "NetUtils");
        } else if (!(th instanceof IOException)) {
            AppUtils.logWarning("api exception: ", th, "NetUtils");
            errorCode = 18;
        } else {
            AppUtils.logVerbose("api io exception: ", th, "NetUtils");
            errorCode = 15;
        }
        // With a null context the code is returned unchanged, since connectivity can't be queried.
        if (context != null && (errorCode == 15 || errorCode == 14)) {
            boolean networkAvailable = false;
            try {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    networkAvailable = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!networkAvailable) {
                return 12;
            }
        }
        return errorCode;
    }

}
