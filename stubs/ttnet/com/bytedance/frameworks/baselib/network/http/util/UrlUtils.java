// Stand-in for TTNet's UrlUtils.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Splits url into its base ("scheme://host[:port]") and its path; the query parameters go into
     * params.
     */
    public static Pair<String, String> parseUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String rest = url;
        int question = url.indexOf('?');
        if (question >= 0) {
            rest = url.substring(0, question);
            for (String pair : url.substring(question + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }
        int scheme = rest.indexOf("://");
        int slash = scheme < 0 ? rest.indexOf('/') : rest.indexOf('/', scheme + 3);
        if (slash < 0) {
            return new Pair<>(rest, "/");
        }
        return new Pair<>(rest.substring(0, slash), rest.substring(slash));
    }
}
