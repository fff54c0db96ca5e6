/*
 * Builds a multipart/form-data body whose parts are written in the order they were added. One
 * random boundary is chosen per instance and shared by mimeType and writeTo, so the header and the
 * bytes always agree.
 */
package app.rpc.network.mime;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data body of named parts.
 */
public class MultipartTypedOutput implements RequestBody {
    private final String boundary = UUID.randomUUID().toString();
    /**
     * Each entry is {name, transfer encoding, body}. writeTo reads them by index and casts the
     * body back.
     */
    private final List<Object[]> parts = new ArrayList<>();

    public void addPart(String name, String transferEncoding, RequestBody body) {
        parts.add(new Object[]{name, transferEncoding, body});
    }

    public int getPartCount() {
        return parts.size();
    }

    @Override
    public String mimeType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (Object[] part : parts) {
            RequestBody body = (RequestBody) part[2];
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(part[0]).append('"');
            // Only file parts get a filename attribute, taken from the file's name.
            if (body instanceof RpcTypedFile) {
                head.append("; filename=\"").append(((RpcTypedFile) body).fileName()).append('"');
            }
            head.append("\r\nContent-Type: ").append(body.mimeType())
                    .append("\r\nContent-Transfer-Encoding: ").append(part[1]).append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            body.writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter ends in "--". With no parts, only this line is written.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
