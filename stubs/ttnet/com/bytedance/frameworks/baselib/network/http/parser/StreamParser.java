// Stand-in for TTNet's StreamParser: reads a response body into a buffer (gunzipping it when asked,
// stopping at a maximum length). No server here sends the masked "ss binary" bodies, so there is
// nothing to unmask.
package com.bytedance.frameworks.baselib.network.http.parser;

import app.network.tnc.HttpStreamCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class StreamParser {
    private static final String SS_BINARY = "application/vnd.ss.binary";

    private StreamParser() {
    }

    public static boolean testIsSSBinary(String contentType) {
        return contentType != null && contentType.toLowerCase().startsWith(SS_BINARY);
    }

    /**
     * The body in a buffer, with its length in outLength[0]; maxLength below 0 means no limit.
     * A body over the limit is abandoned through the callback and gives null.
     */
    public static byte[] response2buf(boolean gzip, Map<String, List<String>> headers, int maxLength,
                                      InputStream in, int[] outLength, HttpStreamCallback callback) throws IOException {
        if (in == null) {
            return null;
        }
        InputStream stream = gzip ? new GZIPInputStream(in) : in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (maxLength >= 0 && out.size() > maxLength) {
                    if (callback != null) {
                        callback.abort();
                    }
                    return null;
                }
            }
        } finally {
            stream.close();
        }
        outLength[0] = out.size();
        return out.toByteArray();
    }

    /** The bodies here are plain, so they are left as they are. */
    public static void decodeSSBinary(byte[] data, int length) {
    }
}
