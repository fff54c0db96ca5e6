/*
 * Configures one image uploader from an upload token and starts it, run as a Runnable. If the
 * token has no session token or no access key, the manager is told of a failure under the
 * uploader's hash code and nothing starts. Otherwise it sets the upload domain from the first host
 * and picks either a file path or a data reader as the source. It then copies the token's
 * credentials and space name onto the uploader and calls start.
 */
package im.upload;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.im.core.model.Attachment;
import com.ss.bduploader.BDImageUploader;

import app.im.core.util.ImLogger;
import app.im.core.listener.IMClient;

import java.net.URI;

public class ImageUploadStarter implements Runnable {

    public final UploadToken tokenInfo;
    public final int position;
    public final BDImageUploader imageUploader;
    public final String localPath;
    public final Attachment attachment;
    public final int readerFlags;

    public final UploadManager manager;

    public ImageUploadStarter(UploadManager manager, String localPath, int position, UploadToken tokenInfo, BDImageUploader imageUploader, Attachment attachment, int readerFlags) {
        this.manager = manager;
        this.localPath = localPath;
        this.position = position;
        this.tokenInfo = tokenInfo;
        this.imageUploader = imageUploader;
        this.attachment = attachment;
        this.readerFlags = readerFlags;
    }

    @Override
    public void run() {
        ImLogger.i("imsdk",
                "doRealUploadAttachment upload image localPath=" + localPath + " position=" + position);
        // TextUtils.isEmpty treats null and "" alike, so either missing value fails the upload
        // here before the uploader is touched.
        if (TextUtils.isEmpty(tokenInfo.sessionToken) || TextUtils.isEmpty(tokenInfo.accessKey)) {
            ImLogger.i("imsdk", "doRealUploadAttachment upload image uploadTokenInfo invalid position=" + position);
            UploadManager.onUploadFailure(manager, imageUploader.hashCode(), "doRealUploadAttachment upload image uploadTokenInfo invalid position=" + position);
            return;
        }
        String imageDomain = "";
        try {
            // Only the host part of the first entry in hosts is kept, without scheme, port or
            // path. If parsing throws or finds no host, the raw first entry is used as the domain
            // instead.
            imageDomain = (new URI(tokenInfo.hosts.get(0))).getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImLogger.i("imsdk", "doRealUploadAttachment domain " + imageDomain);
        imageUploader.setUploadDomain(TextUtils.isEmpty(imageDomain) ? tokenInfo.hosts.get(0) : imageDomain);
        // A file path is used only when the attachment has no upload URI and the app targets an
        // SDK level below R.
        if (attachment.getUploadUri() == null && IMClient.getInstance().context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            ImLogger.d("ttuploader", "set file path", null);
            imageUploader.setFilePath(0x01, new String[]{localPath});
        } else {
            ImLogger.d("ttuploader", "setMediaDataReader", null);
            // content URIs, and apps targeting Android 11 or later, go through a data reader
            imageUploader.setMediaDataReader(new FileDescriptorReader("UPLOAD_IMAGE", attachment.getLocalPath(), attachment.getUploadUri()), readerFlags);
        }
        ImLogger.d("ttmn", "path = " + localPath, null);
        // The secret access key and session token are always logged as *** and never in clear.
        ImLogger.d("ttmn", "set assess key: " + tokenInfo.accessKey + " secret access key: ***" + " top session token: ***" + " space name :" + tokenInfo.spaceName, null);
        imageUploader.setTopAccessKey(tokenInfo.accessKey);
        imageUploader.setTopSecretKey(tokenInfo.secretAccessKey);
        imageUploader.setTopSessionToken(tokenInfo.sessionToken);
        imageUploader.setSpaceName(tokenInfo.spaceName);
        // start is called last, after the domain, source, credentials and space name are all set.
        imageUploader.start();
    }
}
