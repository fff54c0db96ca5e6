// Stand-in for the common utility library's StringUtils.
package com.bytedance.common.utility;

import java.util.Map;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Writes a map as "key=value" pairs joined by "&", in the map's order. */
    public static String mapToString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    /** Reads what mapToString wrote into the given map and returns it; null for empty text. */
    public static <M extends Map<String, String>> M stringToMap(String text, M map) {
        if (isEmpty(text)) {
            return null;
        }
        for (String pair : text.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                map.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return map;
    }
}
