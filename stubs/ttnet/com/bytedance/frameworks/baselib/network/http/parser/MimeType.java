// Stand-in for TTNet's MimeType: parses a Content-Type value into its base type and parameters.
package com.bytedance.frameworks.baselib.network.http.parser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MimeType {
    private final String baseType;
    private final Map<String, String> parameters = new HashMap<>();

    public MimeType(String contentType) {
        String[] parts = contentType.split(";");
        baseType = parts[0].trim().toLowerCase(Locale.ROOT);
        if (baseType.indexOf('/') <= 0) {
            throw new IllegalArgumentException("not a mime type: " + contentType);
        }
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) {
                String value = parts[i].substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                parameters.put(parts[i].substring(0, eq).trim().toLowerCase(Locale.ROOT), value);
            }
        }
    }

    public String getBaseType() {
        return baseType;
    }

    public String getParameter(String name) {
        return parameters.get(name.toLowerCase(Locale.ROOT));
    }
}
