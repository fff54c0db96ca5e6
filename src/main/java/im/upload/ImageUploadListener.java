/*
 * Handles the events of one image uploader, which the manager tracks by that uploader's hash code.
 * On success it parses the encryption metadata and updates the matching pending entry under the
 * lock on pendingUploads, then posts that entry to the manager's handler. It then stores the
 * uploaded key on the attachment and asks the manager for media URLs, reporting the result under
 * the same key. On failure it reports the error code, and for code 10401 it fetches a new upload
 * token onto the manager. Progress events pass the progress value on, and event types 0 and 2 only
 * make the manager dispatch its upload events.
 */
package im.upload;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.proto.MediaTokenType;
import com.ss.bduploader.BDImageInfo;
import com.ss.bduploader.BDImageUploader;
import com.ss.bduploader.BDImageUploaderListener;

import app.callback.ImResultCallback;
import app.im.sdk.core.client.json.GsonHolder;
import app.im.core.util.ImLogger;
import app.im.readindex.ImError;

import org.json.JSONObject;

public class ImageUploadListener implements BDImageUploaderListener {
    public final UploadManager manager;
    public final BDImageUploader uploader;
    public final Attachment attachment;
    public final int position;
    public final int index;

    public ImageUploadListener(UploadManager manager, BDImageUploader uploader, Attachment attachment, int position, int index) {
        this.manager = manager;
        this.uploader = uploader;
        this.attachment = attachment;
        this.position = position;
        this.index = index;
    }

    @Override
    public int imageUploadCheckNetState(int state, int flag) {
        // Returns 1 whatever state and flag are passed, so the network check never depends on its
        // arguments.
        return 1;
    }

    @Override
    public void onNotify(int notifyType, long notifyParameter, BDImageInfo imageInfo) {
        if (6 == notifyType) {
            //uploader success;
            ImLogger.i("imsdk",
                    String.format("getImageUploader complete info=%s ",
                            GsonHolder.gson.toJson(imageInfo)
                    ));

            // Parsing is lenient: if it throws, the object stays null and the three values below
            // become empty strings. optString also gives an empty string for an absent key.
            JSONObject mEncryptionMeta = null;
            try {
                mEncryptionMeta = new JSONObject(imageInfo.mEncryptionMeta);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String encryptTosKey = mEncryptionMeta != null ? mEncryptionMeta.optString("Uri") : "";
            String secretKey = mEncryptionMeta != null ? mEncryptionMeta.optString("SecretKey") : "";
            String algorithm = mEncryptionMeta != null ? mEncryptionMeta.optString("Algorithm") : "";

            // The secret key appears in the log only as ***, or as an empty string when there is
            // none.
            ImLogger.i("uploadImage", String.format(" getImageUploader encryTosKey=%s, secretKey = %s , algorithm = %s"
                    , encryptTosKey, secretKey.isEmpty() ? "" : "***", algorithm

            ));
            // This hash code links the event to its entry in manager.pendingUploads and to the
            // manager's failure, progress and URL callbacks.
            int uploaderField = uploader.hashCode();
            String uri = imageInfo != null ? imageInfo.mImageTosKey : "";
            boolean encrypt = attachment.isEncrypt();
            // The lookup and the field updates happen under one lock on the shared map. If no
            // entry exists, this block is skipped, but the attachment below is still updated and
            // URLs are still requested.
            synchronized (manager.pendingUploads) {
                MediaUploadInfo info = manager.pendingUploads.get(uploaderField);
                if (info != null) {
                    ImLogger.d("uploaderMxm", "upload success image", null);
                    manager.releaseUploader(info);
                    info.putUri(uri);
                    info.previewUrl = secretKey;
                    info.encrypt = encrypt;
                    info.thumbUrl = algorithm;
                    // The filled entry is posted to the manager's handler with message code 2.
                    manager.messageHandler.sendMessage(manager.messageHandler.obtainMessage(2, info));
                }

            }

            // A plain attachment gets only the uploaded key. An encrypted one also gets the
            // encryption URI, secret key and algorithm read from the metadata.
            if (!attachment.isEncrypt()) {
                attachment.setUri(imageInfo != null ? imageInfo.mImageTosKey : "");
            } else {
                attachment.setEncryptUri(imageInfo.mImageTosKey, encryptTosKey, secretKey, algorithm);
            }

            // This request comes after the attachment's URI is set, because the attachment itself
            // is passed in. Both outcomes go back to the manager under the uploader's hash code.
            manager.getMediaUrl(position, attachment, new ImResultCallback() {
                @Override
                public void onFailure(ImError imError) {
                    // The failure text joins the error's checkMsg and statusMsg into one string.
                    UploadManager.onMediaUrlFailure(manager, uploader.hashCode(), String.format("checkMsg=%s, statusMsg=%s", imError.checkMsg, imError.statusMsg));
                }

                @Override
                public void onSuccess(Object result) {
                    MediaUrls mediaUrls = (MediaUrls) result;
                    UploadManager.dispatchMediaUrl(manager, uploader.hashCode(), mediaUrls);
                }
            });


        } else if (7 == notifyType) {
            //uploader failed
            String uploadFailure = imageInfo != null ? imageInfo.mErrorMsg : "null";
            // When image info is missing, both the message and the code are reported as the text
            // "null".
            String errorCode = imageInfo != null ? String.valueOf(imageInfo.mErrorCode) : "null";
            ImLogger.i("imsdk",
                    String.format("getImageUploader fail parameter=%s, index=%s, errorCode=%s, errorLog=%s",
                            String.valueOf(notifyParameter), String.valueOf(index), errorCode, uploadFailure

                    ));
            // The failure is reported before any token refresh, so a new token can only serve
            // later uploads.
            UploadManager.onUploadFailure(manager, uploader.hashCode(), errorCode);
            // this error code makes the manager fetch a new upload token
            if (imageInfo != null && imageInfo.mErrorCode == 10401) {
                MediaTokenType type;
                if (attachment.isEncrypt()) {
                    type = MediaTokenType.IMAGEX;
                } else {
                    type = MediaTokenType.VSDK;
                }
                // On success the new token replaces manager.uploadToken. On failure the old token
                // stays and the error is only logged.
                manager.getUploadToken(position, new ImResultCallback() {
                    @Override
                    public void onFailure(ImError imError) {
                        ImLogger.e(String.format("getImageUploader onNotify getToken error=%s", GsonHolder.gson.toJson(imError)));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        UploadToken uploadToken = (UploadToken) result;
                        manager.uploadToken = uploadToken;
                        ImLogger.i("imsdk",
                                String.format("getImageUploader onNotify getToken result=%s", uploadToken != null ? uploadToken.spaceName : null));
                    }
                });
            }
        } else if (1 == notifyType) {
            // progress changed
            ImLogger.i("imsdk", String.format("getImageUploader progress=%s, index=%s", imageInfo != null ? String.valueOf(imageInfo.mProgress) : "null", String.valueOf(index)));
            // Without image info the progress is reported as 0; otherwise the value is cast to
            // int, which drops any fraction.
            UploadManager.updateProgress(manager, uploader.hashCode(), imageInfo != null ? (int) imageInfo.mProgress : 0);
        } else if (notifyType == 0) {
            manager.dispatchUploadEvents();
        } else if (2 == notifyType) {
            manager.dispatchUploadEvents();
        }
    }

    @Override
    public void onLog(int level, int code, String msg) {
    }
}
