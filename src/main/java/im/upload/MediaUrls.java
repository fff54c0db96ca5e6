/*
 * Wraps a media URL response: the constructor copies the type and each non-empty option list, and
 * the getters pick URLs out by fixed positions. In imgOptions, position 0 gives the file URL, 1
 * the preview and 2 the thumbnail. In encryptedUrls, 0, 1 and 2 give the first, preview and
 * thumbnail URLs. When a list, an entry or its URL list is missing, the getters return "" instead.
 */
package im.upload;

import android.text.TextUtils;

import com.bytedance.im.core.proto.AudioOption;
import com.bytedance.im.core.proto.FileOption;
import com.bytedance.im.core.proto.GetMediaUrlsResponseBody;
import com.bytedance.im.core.proto.ImgOption;
import com.bytedance.im.core.proto.MediaType;
import com.bytedance.im.core.proto.VideoOption;

import app.im.core.util.ImLogger;

import java.util.ArrayList;
import java.util.List;

public class MediaUrls {

    public MediaType mediaType;
    public List<ImgOption> imgOptions;
    public List<VideoOption> videoOptions;
    public List<AudioOption> audioOptions;
    public List<FileOption> fileOptions;
    public List<String> encryptedUrls;

    /**
     * A null body leaves every field null, mediaType included, and getFileUrl then throws on its
     * switch. Null or empty lists stay null, which is why the getters test for null before size.
     * Non-empty lists are copied into new ArrayLists, so later changes to the body's lists do not
     * reach this object.
     */
    public MediaUrls(GetMediaUrlsResponseBody body) {
        if (body != null) {
            String uri = body.uri;
            mediaType = MediaType.fromValue(body.media_type);
            if (body.img_options != null && !body.img_options.isEmpty()) {
                imgOptions = new ArrayList<>(body.img_options);
            }
            if (body.video_options != null && !body.video_options.isEmpty()) {
                videoOptions = new ArrayList<>(body.video_options);
            }

            if (body.audio_options != null && !body.audio_options.isEmpty()) {
                audioOptions = new ArrayList<>(body.audio_options);
            }
            if (body.file_options != null && !body.file_options.isEmpty()) {
                fileOptions = new ArrayList<>(body.file_options);
            }

            if (body.encrypted_urls != null && !body.encrypted_urls.isEmpty()) {
                encryptedUrls = new ArrayList<>(body.encrypted_urls);
            }
        }
    }

    /**
     * Returns encryptedUrls[0], or "" when the list is absent or that entry is null or empty.
     */
    public String getFirstUrl() {
        if (encryptedUrls == null || encryptedUrls.size() < 1) {
            return "";
        }
        String fistUrl = encryptedUrls.get(0);
        if (TextUtils.isEmpty(fistUrl)) {
            return "";
        }
        return fistUrl;
    }

    /**
     * Needs at least three entries. With two encrypted URLs, this returns "" while
     * getEncryptedPreviewUrl still returns the second.
     */
    public String getEncryptedThumbUrl() {
        if (encryptedUrls == null || encryptedUrls.size() < 3) {
            return "";
        }
        String fistUrl = encryptedUrls.get(2);
        if (TextUtils.isEmpty(fistUrl)) {
            return "";
        }
        return fistUrl;
    }

    public String getEncryptedPreviewUrl() {
        if (encryptedUrls == null || encryptedUrls.size() < 2) {
            return "";
        }
        String fistUrl = encryptedUrls.get(1);
        if (TextUtils.isEmpty(fistUrl)) {
            return "";
        }
        return fistUrl;
    }

    /**
     * Takes the first URL of the image option at position 1, whatever mediaType is.
     */
    public String getPreviewUrl() {
        if (imgOptions == null || imgOptions.size() < 2) {
            return "";
        }
        ImgOption imgOption = imgOptions.get(1);
        if (imgOption == null || imgOption.urls == null || imgOption.urls.isEmpty()) {
            return "";
        }
        return imgOption.urls.get(0);
    }

    /**
     * Takes the first URL of the image option at position 2, so it needs at least three image
     * options.
     */
    public String getThumbUrl() {
        if (imgOptions == null || imgOptions.size() < 3) {
            return "";
        }
        ImgOption imgOption = imgOptions.get(2);
        if (imgOption == null || imgOption.urls == null || imgOption.urls.isEmpty()) {
            return "";
        }
        return imgOption.urls.get(0);
    }

    /**
     * Takes the first URL of the first option in the list that matches mediaType. A type outside
     * these four cases returns "".
     */
    public String getFileUrl() {
        String result = "";
        switch (mediaType) {
            case IMG:
                if (imgOptions != null && imgOptions.size() >= 1) {
                    ImgOption imgOption = imgOptions.get(0);
                    if (imgOption != null && imgOption.urls != null && !imgOption.urls.isEmpty()) {
                        result = imgOption.urls.get(0);
                    }
                }
                break;
            case VIDEO:
                if (videoOptions != null && !videoOptions.isEmpty()) {
                    VideoOption option = videoOptions.get(0);
                    if (option != null && option.urls != null && !option.urls.isEmpty()) {
                        result = option.urls.get(0);
                    }
                }
                break;
            case FILE:
                if (fileOptions != null && !fileOptions.isEmpty()) {
                    FileOption option = fileOptions.get(0);
                    if (option != null && option.urls != null && !option.urls.isEmpty()) {
                        result = option.urls.get(0);
                    }
                }
                ImLogger.d("FileMsg", "get file url" + result, null);
                break;
            case AUDIO:
                if (audioOptions != null && !audioOptions.isEmpty()) {
                    AudioOption option = audioOptions.get(0);
                    if (option != null && option.urls != null && !option.urls.isEmpty()) {
                        result = option.urls.get(0);
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Reads cover_urls from the first video option whatever mediaType is.
     */
    public String getCoverUrl() {
        if (videoOptions != null && !videoOptions.isEmpty()) {
            VideoOption option = videoOptions.get(0);
            if (option != null && option.cover_urls != null && !option.cover_urls.isEmpty()) {
                return option.cover_urls.get(0);
            }
        }
        return "";
    }
}
