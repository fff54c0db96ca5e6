/*
 * Sends a string as UTF-8 plain text, typically as a multipart field. The text is encoded on each
 * writeTo call, so a null value fails there, not at construction.
 */
package app.rpc.network.mime;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A text part of a multipart body.
 */
public class RpcTypedPart implements RequestBody {
    private final String value;

    public RpcTypedPart(String value) {
        this.value = value;
    }

    @Override
    public String mimeType() {
        return "text/plain; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(value.getBytes(StandardCharsets.UTF_8));
    }
}
