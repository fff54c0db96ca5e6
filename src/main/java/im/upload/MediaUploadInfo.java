/*
 * Collects what an uploaded media item reports: its index, type, name and pixel size, plus remote
 * URLs and an extras map with string keys. fillFrom copies URLs from a MediaUrls result into
 * fileUrl, encryptedUrl and extras, choosing keys by mediaType. putUri adds the uri key. Both
 * methods create extras on first use, so they can be called in either order.
 */
package im.upload;

import android.text.TextUtils;

import com.bytedance.im.core.proto.MediaType;

import app.im.core.listener.IMClient;
import app.im.core.util.ImLogger;

import java.util.HashMap;
import java.util.Map;

public class MediaUploadInfo {

    public String fileUrl;
    public String encryptedUrl;
    /**
     * The caller sets this before fillFrom; when it is true, fillFrom also stores the encrypted
     * thumbnail and preview URLs and encryptedUrl.
     */
    public boolean encrypt;
    public String thumbUrl;
    public String previewUrl;
    public int index;
    public Map<String, String> extras;
    public MediaType mediaType;
    public String name;
    public int width;
    public int height;
    public int duration;

    public MediaUploadInfo(int index, MediaType mediaType, String name, int width, int height) {
        this.index = index;
        this.mediaType = mediaType;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /**
     * A null urls leaves every field as it was. mediaType must be non-null, because a switch on a
     * null enum throws NullPointerException. fileUrl is overwritten on each call, and entries with
     * the same keys replace earlier ones.
     */
    public void fillFrom(MediaUrls urls) {
        if (urls == null) {
            return;
        }

        fileUrl = urls.getFileUrl();

        if (extras == null) {
            extras = new HashMap<>();
        }

        // Every listed type stores the source app id. A value not listed here adds no type keys,
        // but fileUrl and the encrypted entries are still set.
        switch (this.mediaType) {
            case IMG:
                extras.put("s:file_ext_key_source_app_id",String.valueOf(IMClient.getInstance().config.getAppId()));
                ImLogger.d("setGetMediaUrlInfo", "thumb_url " + urls.getThumbUrl() + "  preview " + urls.getPreviewUrl(), null);
                extras.put("s:file_ext_key_thumb_url", urls.getThumbUrl());
                extras.put("s:file_ext_key_preview_url", urls.getPreviewUrl());
                break;
            case VIDEO:
                extras.put("s:file_ext_key_source_app_id",String.valueOf(IMClient.getInstance().config.getAppId()));
                // The vid and cover uri come from the first video option, or are "" when the list
                // is missing, empty or starts with null.
                extras.put("s:file_ext_key_vid", urls.videoOptions != null && !urls.videoOptions.isEmpty() && urls.videoOptions.get(0) != null ? urls.videoOptions.get(0).vid : "");
                extras.put("s:file_ext_key_video_cover_url", urls.getCoverUrl());

                extras.put("s:file_ext_key_video_cover_uri", urls.videoOptions != null && !urls.videoOptions.isEmpty() && urls.videoOptions.get(0) != null ? urls.videoOptions.get(0).cover_uri : "");
                break;
            case FILE:
            case AUDIO:
                extras.put("s:file_ext_key_source_app_id",String.valueOf(IMClient.getInstance().config.getAppId()));
                break;
        }

        // This depends only on the encrypt flag, not on mediaType. Each entry is "" when MediaUrls
        // has no URL at that position.
        if (this.encrypt) {
            extras.put("s:file_ext_key_thumb_encrypt_url", urls.getEncryptedThumbUrl());
            extras.put("s:file_ext_key_preview_encrypt_url", urls.getEncryptedPreviewUrl());
            encryptedUrl = urls.getFirstUrl();
        }
    }

    /**
     * extras is created even when uri is null or empty, but only a non-empty uri is stored.
     */
    public void putUri(String uri) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        if(!TextUtils.isEmpty(uri))
            extras.put("s:file_ext_key_uri", uri);
    }
}
