// Stand-in for the common utility library's NetworkUtils: answers from the system's
// ConnectivityManager.
package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The kind of the active network, from the system's answer (no cached value). */
    public static NetworkType getNetworkTypeFast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.UNKNOWN;
    }

    public static NetworkType getNetworkType(Context context) {
        return getNetworkTypeFast(context);
    }

    public enum NetworkType {
        NONE(0),
        UNKNOWN(-1),
        WIFI(1),
        MOBILE(2);

        private final int value;

        NetworkType(int value) {
            this.value = value;
        }

        /** The type's number as logs carry it. */
        public int getValue() {
            return value;
        }
    }

    /** How a request body is compressed before it is sent. */
    public enum CompressType {
        NONE,
        GZIP,
        DEFLATER
    }
}
