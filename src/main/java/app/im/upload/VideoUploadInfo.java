/*
 * Pairs a video uploader with the media type of its upload in a plain holder whose public fields
 * can be reassigned.
 */
package app.im.upload;

import com.bytedance.im.core.proto.MediaType;
import com.ss.bduploader.BDVideoUploader;

public class VideoUploadInfo {

    public BDVideoUploader uploader;
    public MediaType mediaType;

    public VideoUploadInfo(BDVideoUploader uploader, MediaType mediaType) {
        this.uploader = uploader;
        this.mediaType = mediaType;
    }
}
