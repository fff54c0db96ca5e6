// Stand-in for the network library's request encryption, whose keys live in its native library
// (not here): a request goes as it is, with no added headers.
package com.bytedance.frameworks.core.encrypt;

import android.util.Pair;

import java.util.List;

public final class RequestEncryptUtils {
    private RequestEncryptUtils() {
    }

    public static String tryEncryptRequest(String url, List<Pair<String, String>> headers) {
        return url;
    }
}
