/*
 * Streams a file's bytes as a request body. The file is copied to out in 8 KiB chunks and closed
 * after each write, so writeTo can run again. fileName supplies the multipart filename attribute.
 */
package app.rpc.network.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file sent as a body or a multipart part; a null mime type sends application/octet-stream.
 */
public class RpcTypedFile implements RequestBody {
    private final String mimeType;
    public final File file;

    public RpcTypedFile(String mimeType, File file) {
        this.mimeType = mimeType;
        this.file = file;
    }

    @Override
    public String mimeType() {
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    public String fileName() {
        return file.getName();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            // read returns -1 only at end of file. A shorter read writes only the bytes it got.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
