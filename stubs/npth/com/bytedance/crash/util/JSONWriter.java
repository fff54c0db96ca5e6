// Stand-in for the crash reporting SDK's streaming JSON writer: a(array) and c(object) write the
// JSON text to the writer.
package com.bytedance.crash.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;

public class JSONWriter {
    private final Writer writer;

    public JSONWriter(Writer writer) {
        this.writer = writer;
    }

    public void a(JSONArray array) throws IOException {
        writer.write(array.toString());
    }

    public void c(JSONObject object) throws IOException {
        writer.write(object.toString());
    }
}
