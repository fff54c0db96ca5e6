package app.rpc.network.mime;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body: its content type and its bytes.
 */
public interface RequestBody {
    String mimeType();

    void writeTo(OutputStream out) throws IOException;
}
