/*
 * Holds a file path, file name and pixel size for an upload. Callers pass filePath, type, width,
 * fileName and height in that order.
 */
package im.upload;

import com.bytedance.im.core.proto.MediaType;

public class UploadRequest {

    public String filePath;
    public String fileName;
    public int width;
    public int height;

    public UploadRequest(String filePath, MediaType type, int width, String fileName, int height) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }
}
