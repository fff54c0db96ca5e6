/*
 * Writes one object as a UTF-8 JSON body, and writeTo picks one of three paths. Without gson, the
 * object's text is written. With an explicit type, gson's adapter for that type is wrapped in
 * DelegatingTypeAdapter. Otherwise gson.toJson serializes the object by its runtime class.
 */
package app.rpc.network.mime;

import com.google.gson.Gson;

import rpc.serialize.gson.DelegatingTypeAdapter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * A JSON body written by gson; with no gson a String body is sent as it is.
 */
public class RpcTypedBody implements RequestBody {
    private final Gson gson;
    private final Object body;
    private final Type type;

    public RpcTypedBody(Gson gson, Object body) {
        this(gson, body, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RpcTypedBody(Gson gson, Object body, Type type) {
        this.gson = gson;
        this.body = body;
        this.type = type;
    }

    @Override
    public String mimeType() {
        // The type is declared JSON in every case, including the raw-text path.
        return "application/json; charset=UTF-8";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void writeTo(OutputStream out) throws IOException {
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        if (gson == null) {
            writer.write(body == null ? "" : body.toString());
        } else if (type != null) {
            new DelegatingTypeAdapter(gson, gson.getAdapter(com.google.gson.reflect.TypeToken.get(type)), type)
                    .write(gson.newJsonWriter(writer), body);
        } else {
            gson.toJson(body, writer);
        }
        // Pushes the writer's buffered bytes into out, which stays open for the caller.
        writer.flush();
    }
}
