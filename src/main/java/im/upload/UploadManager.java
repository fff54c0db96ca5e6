/*
 * Runs attachment uploads and media-URL lookups for the IM client and reports each outcome to the
 * registered UploadCallback listeners. uploadAttachment validates an attachment, picks or reuses
 * an uploader by file type, records a MediaUploadInfo in pendingUploads and runs the start work on
 * TaskExecutor. Uploader listeners then call back into the static dispatch methods, which find the
 * entry by uploader hash code. Every outcome becomes a Message for UploadHandler on the main
 * looper, so listener callbacks run on the main thread. pendingUploads is guarded by synchronizing
 * on the map itself, and uploaders is a synchronized map keyed by uuid.
 */
package im.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.callback.ImResultCallback;
import app.im.core.listener.IMClient;
import app.im.core.handler.BaseRequest;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.task.BackgroundTask;
import app.im.task.TaskExecutor;
import app.im.core.util.ImLogger;
import app.sdk.im.core.internal.utils.ThreadUtils;
import app.platform.im.sdk.monitor.EventBuilder;
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate;
import app.im.media.GetMediaUrlsHandler;
import app.im.media.GetUploadTokenHandler;
import app.im.upload.VideoUploadInfo;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.proto.AudioOption;
import com.bytedance.im.core.proto.FileOption;
import com.bytedance.im.core.proto.GetMediaUrlsRequestBody;
import com.bytedance.im.core.proto.GetUploadTokenRequestBody;
import com.bytedance.im.core.proto.ImgOption;
import com.bytedance.im.core.proto.MediaTokenType;
import com.bytedance.im.core.proto.MediaType;
import com.bytedance.im.core.proto.ReadURLFrom;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.VideoOption;
import com.squareup.wire.internal.Internal;
import com.ss.bduploader.BDImageUploader;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.UploadEventManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    public UploadToken uploadToken;
    /**
     * Per-type uploader settings handed to getVideoUploader, whose index becomes the big-file
     * value for attachments over 200 MB; videoConfig has to stay an UploadJob because the video
     * branch there casts to that type, and a failed cast yields a null uploader.
     */
    public UploadJob videoConfig = new UploadJob();
    public MediaFileItem uploadConfig = new MediaFileItem();
    public MediaImageItem audioConfig = new MediaImageItem();
    public SizedMediaItem fileConfig = new SizedMediaItem();

    /**
     * Uploads in flight. submitTask inserts under MediaUploadInfo.index, and lookups use the
     * uploader hash code, which is also the first argument each MediaUploadInfo here is built
     * with. Every access synchronizes on this map because it is touched from TaskExecutor workers,
     * uploader listener callbacks and the calling thread. LinkedHashMap keeps insertion order.
     */
    public Map<Integer, MediaUploadInfo> pendingUploads = new LinkedHashMap<>();
    /**
     * Shared by reference with UploadHandler; CopyOnWriteArrayList iterates over a snapshot, so
     * adding or removing a listener while a message is being dispatched does not throw
     * ConcurrentModificationException.
     */
    public List<UploadCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so every posted outcome reaches listeners on the main thread
     * whatever thread produced it.
     */
    public Handler messageHandler = new UploadHandler(Looper.getMainLooper(), listeners);

    /**
     * Holder idiom: INSTANCE is created on first access to this class, and JVM class
     * initialization makes that happen once; UploadHandler reaches uploadTasks through it.
     */
    public static final class InstanceHolder {
        public static final UploadManager INSTANCE = new UploadManager();
    }

    /**
     * This runs inside InstanceHolder's static initializer, so a missing config surfaces as
     * ExceptionInInitializerError on first access and as NoClassDefFoundError on every later
     * access.
     */
    private UploadManager() {
        // fails when the client has no config
        Objects.requireNonNull(IMClient.getInstance().config);
    }

    /**
     * Called from MediaUrlCallback once URLs for a finished upload arrive, with rId being the
     * uploader hash code. The entry is filled from mediaUrls and posted as MSG_GETURL_SUCCEED.
     * Unlike the failure path, the entry is not removed. If the entry is missing, for example
     * after a failure already removed it, the result is dropped without notice.
     */
    public static void dispatchMediaUrl(UploadManager manager, int rId, MediaUrls mediaUrls) {
        MediaUploadInfo info;
        synchronized (manager.pendingUploads) {
            info = manager.pendingUploads.get(rId);

            if (info != null) {
                info.fillFrom(mediaUrls);
                manager.messageHandler.sendMessage(manager.messageHandler.obtainMessage(MSG_GETURL_SUCCEED, info));
            }
        }
    }

    /**
     * Removes the entry before posting, so a later success for the same uploader finds nothing; an
     * unknown rId posts nothing.
     */
    public static void onMediaUrlFailure(UploadManager manager, int rId, String error) {
        MediaUploadInfo info;
        synchronized (manager.pendingUploads) {
            info = manager.pendingUploads.get(rId);

            if (info != null) {
                manager.pendingUploads.remove(rId);
                manager.notifyGetUrlFail(info.name, info.mediaType, info.width, error, info.height);
            }
        }
    }

    /**
     * Tear-down for a failed upload, all of it done while holding the pendingUploads lock. The
     * uploader is closed and unregistered, uploader events are flushed, the pending entry is
     * forgotten, and MSG_UPLOAD_FAILED is posted. An unknown rId does nothing, so a second failure
     * callback for the same uploader has no effect.
     */
    public static void onUploadFailure(UploadManager manager, int rId, String error) {
        MediaUploadInfo info;
        synchronized (manager.pendingUploads) {
            info = manager.pendingUploads.get(rId);

            if (info != null) {
                ImLogger.d("uploaderMxm", "upload fail " + info.name, null);
                manager.releaseUploader(info);

                // releaseUploader has already removed this uuid from uploaders, so stopUploader
                // finds no entry and only flushes the uploader's queued events.
                manager.stopUploader(info.name);
                manager.pendingUploads.remove(rId);

                manager.notifyUploadFail(info.name, info.mediaType, info.width, error, info.height);
            }
        }
    }

    /**
     * Only the lookup holds the lock, and the message is posted after it is released. The same
     * MediaUploadInfo object is reused for every progress tick, so a listener sees whatever value
     * the object holds when the handler runs, not necessarily the value from this call.
     */
    public static void updateProgress(UploadManager manager, int rId, int progress) {
        MediaUploadInfo info;
        synchronized (manager.pendingUploads) {
            info = manager.pendingUploads.get(rId);
        }

        if (info != null) {
            // Progress from the uploader is kept in the duration field of the shared info object.
            info.duration = progress;
            manager.messageHandler.sendMessage(manager.messageHandler.obtainMessage(MSG_UPLOAD_PROGRESS, info));
        }
    }

    /**
     * The entry has to be in pendingUploads before the task runs. The task's own failure path
     * (onUploadFailure) and the uploader listener both look it up, and a missing entry would
     * silently drop their results.
     */
    public final void submitTask(Runnable task, MediaUploadInfo info) {
        synchronized (pendingUploads) {
            pendingUploads.put(info.index, info);
        }

        // The task body runs on a TaskExecutor thread, returns true once run() finishes, and is
        // submitted with a null second argument.
        TaskExecutor.submit(new BackgroundTask() {
            @Override
            public Boolean call() {
                task.run();
                return true;
            }
        }, null);
    }

    /**
     * Shared path for video, audio and file uploads. A null uploader, meaning getVideoUploader
     * failed, is reported at once. Otherwise the uploader is registered under uuid, a pending
     * entry is recorded, and the configure-and-start work runs on a worker thread.
     */
    public final void startUpload(String uuid, int position, Attachment attachment, int width, UploadToken uploadTokenInfo, BDVideoUploader uploader, MediaType type) {
        Runnable uriUploadTask;
        if (uploader == null) {
            ImLogger.warn("doRealUploadAttachment upload File failed to instance TTImageUploader position=" + position);
            notifyUploadFail(uuid, type, position, "doRealUploadAttachment upload file failed to instance TTFilEUploader position=" + position, width);
            return;
        }

        MediaUploadInfo info = new MediaUploadInfo(
                uploader.hashCode(),
                type,
                uuid,
                position,
                width
        );

        uriUploadTask = new Runnable() {
            @Override
            public void run() {
                ImLogger.info("imsdk", "doRealUploadAttachment upload file localPath=" + attachment.getUploadUri() + " position=" + position);
                // Token fields are checked again on the worker. A failure here goes through
                // onUploadFailure, which closes the uploader and removes both its uploaders and
                // pendingUploads entries.
                if (TextUtils.isEmpty(uploadTokenInfo.sessionToken)
                        || TextUtils.isEmpty(uploadTokenInfo.accessKey)) {
                    ImLogger.info("imsdk", "doRealUploadAttachment upload audio uploadTokenInfo invalid position=" + position);
                    onUploadFailure(UploadManager.this, uploader.hashCode(), "doRealUploadAttachment upload audio uploadTokenInfo invalid position=" + position);
                    return;
                }

                // The upload domain comes from the first host entry, which uploadAttachment has
                // checked exists. A value with a scheme yields its host part. When parsing fails,
                // or yields no host (for a bare host name, for example), setDomain stays empty or
                // null and the raw entry is used instead.
                String setDomain = "";
                try {
                    setDomain = new URI(uploadTokenInfo.hosts.get(0)).getHost();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                ImLogger.info("imsdk", "doRealUploadAttachment domain " + setDomain);

                uploader.setUploadDomain(TextUtils.isEmpty(setDomain) ? uploadTokenInfo.hosts.get(0) : setDomain);
                // A FileDescriptorReader is installed whenever an upload Uri exists, and for any
                // app targeting API 30 or higher even with only a local path. Otherwise the local
                // path, which uploadAttachment requires when there is no Uri, is the only data
                // source.
                if (attachment.getUploadUri() != null || IMClient.getInstance().context.getApplicationInfo().targetSdkVersion >= 30) {
                    ImLogger.d("ttuploader", "setMediaDataReader file", null);
                    uploader.setMediaDataReader(new FileDescriptorReader(
                            "UPLOAD_VIDEO",
                            attachment.getLocalPath(),
                            attachment.getUploadUri()
                    ));
                }
                if (!TextUtils.isEmpty(attachment.getLocalPath())) {
                    uploader.setPathName(attachment.getLocalPath());
                }

                // Applies the token's credentials and space name, then starts the upload.
                // Completion, failure and progress arrive later through the VideoListener attached
                // in getVideoUploader.
                ImLogger.d("ttmn", "set assess key, secret access key, top session token, space name :" + uploadTokenInfo.spaceName, null);
                uploader.setTopAccessKey(uploadTokenInfo.accessKey);
                uploader.setTopSecretKey(uploadTokenInfo.secretAccessKey);
                uploader.setTopSessionToken(uploadTokenInfo.sessionToken);
                uploader.setSpaceName(uploadTokenInfo.spaceName);
                uploader.start();

                ImLogger.d("uploaderMxm", "file uploader start uploader hashcode " + uploader.hashCode(), null);
            }
        };
        // Registered on the calling thread before submitTask. This lets stopUploader,
        // releaseUploader and the reuse check in uploadAttachment find the uploader by uuid even
        // before the worker starts it.
        uploaders.put(uuid , new VideoUploadInfo(uploader, type ));
        submitTask(uriUploadTask, info);
    }

    /**
     * Entry point for one attachment. The checks run in order: uuid, attachment, ext, path or Uri,
     * type, then token. Each failure posts MSG_UPLOAD_FAILED and returns. A missing uuid or
     * attachment is reported under the name "-1", and only the token check derives a media type
     * from the type string. rId is handed to the uploader listeners, which reuse it for follow-up
     * URL and token requests.
     */
    public final void uploadAttachment(final int rId, final String uuid, final int position, final Attachment attachment, final int width, final UploadToken uploadTokenInfo) {
        if (TextUtils.isEmpty(uuid)) {
            ImLogger.warn("doRealUploadAttachment uuid is null or empty");
            notifyUploadFail("-1", MediaType.OTHER, position, "doRealUploadAttachment uuid is null or empty position=" + position, width);
            return;
        }
        if (attachment == null) {
            ImLogger.warn("doRealUploadAttachment attachment is null position=" + position);
            notifyUploadFail("-1", MediaType.OTHER, position, "doRealUploadAttachment attachment is null position=" + position, width);
            return;
        }
        Map<String, String> ext = attachment.getExt();
        if (ext == null || ext.isEmpty()) {
            ImLogger.warn("doRealUploadAttachment attachment ext is null or empty position=" + position);
            notifyUploadFail(uuid, MediaType.OTHER, position, "doRealUploadAttachment attachment ext is null or empty position=" + position, width);
            return;
        }

        String localPath = attachment.getLocalPath();
        android.net.Uri osUri = attachment.getUploadUri();
        // Either a local path or an upload Uri is enough; startUpload uses whichever is present
        // and prefers the reader when a Uri exists.
        if (TextUtils.isEmpty(localPath) && osUri == null) {
            ImLogger.warn("doRealUploadAttachment localPath is null or empty position=" + position);
            notifyUploadFail(uuid, MediaType.OTHER, position, "doRealUploadAttachment localPath is null or empty position=" + position, width);
            return;
        }

        String fileType = ext.get("s:file_ext_key_type");
        if (TextUtils.isEmpty(fileType)) {
            ImLogger.warn("doRealUploadAttachment fileType is null or empty position=" + position);
            notifyUploadFail(uuid, MediaType.OTHER, position, "doRealUploadAttachment fileType is null or empty position=" + position, width);
            return;
        }

        // hosts must be non-empty here because startUpload reads hosts.get(0) without checking it
        // again.
        if (uploadTokenInfo == null
                || uploadTokenInfo.hosts == null
                || uploadTokenInfo.hosts.isEmpty()
                || TextUtils.isEmpty(uploadTokenInfo.sessionToken)
                || TextUtils.isEmpty(uploadTokenInfo.accessKey)) {
            ImLogger.warn("doRealUploadAttachment uploadTokenInfo invalid position=" + position);
            notifyUploadFail(uuid,
                    "file_ext_value_type_image".equalsIgnoreCase(fileType) ? MediaType.IMG
                            : "file_ext_value_type_video".equalsIgnoreCase(fileType) ? MediaType.VIDEO
                            : "file_ext_value_type_audio".equalsIgnoreCase(fileType) ? MediaType.AUDIO : MediaType.OTHER,
                    position, "doRealUploadAttachment uploadTokenInfo invalid position=" + position, width);
            return;
        }

        ImLogger.d("uploaderMxm", "start uploader " + uploaders.size(), null);

        boolean uploaderNotReady = false;

        // Reuse path. For a non-image uuid already mapped to an uploader, the cached uploader is
        // restarted through VideoUploadStarter with a fresh pending entry, and uploaderNotReady
        // ends the method. Images always get a new uploader. A uuid mapped to null falls through
        // and builds a new one.
        if (uploaders.containsKey(uuid)) {
            ImLogger.d("uploaderMxm", " get uploader from cache  image " + uploaders.containsKey(uuid), null);

            if (uploaders.get(uuid)!= null) {
                if ("file_ext_value_type_image".equalsIgnoreCase(fileType)) {
                    //use new uploader ,don't get uploader from Cache
                } else {
                    BDVideoUploader uploader = uploaders.get(uuid).uploader;
                    MediaUploadInfo info = new MediaUploadInfo(
                            uploader.hashCode(),
                            uploaders.get(uuid).mediaType,
                            uuid,
                            position,
                            width
                    );
                    ImLogger.d("uploaderMxm", "getUploader from map video", null);
                    submitTask(new VideoUploadStarter(this, uploadTokenInfo, position, uploader), info);
                    uploaderNotReady = true;
                }
            }else {
                uploaderNotReady = false;
            }
        }

        if (uploaderNotReady) return;

        //image
        if ("file_ext_value_type_image".equalsIgnoreCase(fileType)) {

         // Image uploads configure a BDImageUploader inline. Any Throwable during construction or
         // setup is caught and reported below as an instantiation failure with type IMG.
         BDImageUploader uploader;
            try {
                uploader = new BDImageUploader();
                uploader.setListener(new ImageUploadListener(this,uploader, attachment, rId, position));
                uploader.setFileRetryCount(1);
                uploader.setSocketNum(1);
                uploader.setRWTimeout(40);
                uploader.setTranTimeOutUnit(10);
                uploader.setMaxFailTime(70);
                if (attachment.isEncrypt()) {
                    uploader.setProcessActionType(1);
                }
                uploader.setObjectType("image");
                TreeMap<String, Object> conf = new TreeMap<String, Object>();
                conf.put("copies", "both");
                uploader.setConfig(conf);
                uploader.setSliceSize(-1);
                uploader.setEnableHttps(0);
                uploader.setOpenBoe(false);
            } catch (Throwable e) {
                ImLogger.d("imsdk", "getImageUploader error", e);
                uploader = null;
            }

            if (uploader == null) {
                ImLogger.warn("doRealUploadAttachment upload image failed to instance TTImageUploader position=" + position);
                notifyUploadFail(uuid, MediaType.IMG, position, "doRealUploadAttachment upload image failed to instance TTImageUploader position=" + position, width);
                return;
            }

            // The pending entry is keyed by the new image uploader's hash code, which
            // ImageUploadListener also holds, and ImageUploadStarter performs the start on the
            // worker.
            MediaUploadInfo info = new MediaUploadInfo(
                    uploader.hashCode(),
                    MediaType.IMG,
                    uuid,
                    position,
                    width
            );
            submitTask(new ImageUploadStarter(this, localPath, position, uploadTokenInfo, uploader, attachment, width), info);
        } else if ("file_ext_value_type_video".equalsIgnoreCase(fileType)) {
            // Video, audio and file uploads share startUpload and differ only in the settings
            // object passed to getVideoUploader and in their MediaType. A null uploader from
            // getVideoUploader is reported by startUpload as an upload failure.
            startUpload(uuid, position, attachment, width, uploadTokenInfo, getVideoUploader(rId, position, attachment, videoConfig), MediaType.VIDEO);
        } else if ("file_ext_value_type_audio".equalsIgnoreCase(fileType)) {
            startUpload(uuid, position, attachment, width, uploadTokenInfo, getVideoUploader(rId, position, attachment, audioConfig), MediaType.AUDIO);
        } else if ("file_ext_value_type_file".equalsIgnoreCase(fileType)) {
            ImLogger.d("UploadManagerFile", " file length" + attachment.getLength(), null);
            startUpload(uuid, position, attachment, width, uploadTokenInfo, getVideoUploader(rId, position, attachment, fileConfig), MediaType.FILE);
        } else {
            ImLogger.warn("doRealUploadAttachment unsupported fileType position=" + position);
            notifyUploadFail(uuid, MediaType.OTHER, position, "doRealUploadAttachment unsupported fileType position=" + position, width);
        }
    }

    /**
     * Maps each uuid to its uploader and media type. The synchronized wrapper makes each single
     * call atomic. Entries are added in startUpload and removed by releaseUploader.
     */
    public Map<String, VideoUploadInfo> uploaders = Collections.synchronizedMap(new HashMap<>());
    /**
     * Keyed by uuid. UploadHandler reads createdAt from it for upload_cost_time and removes the
     * entry on upload success or failure.
     */
    public Map<String, PendingMessage> uploadTasks = new HashMap<>();


    /**
     * Stops, but neither closes nor unregisters, the uploader registered for uuid, then flushes
     * queued uploader events. An empty uuid returns before any flush, and an unknown uuid still
     * flushes.
     */
    public void stopUploader(String uuid) {

        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        if (uploaders.containsKey(uuid) ) {

            if (uploaders.get(uuid)!= null && uploaders.get(uuid).uploader != null ) {
                ImLogger.d("uploaderMxm", "getVideoUploader stop uploader hashcode" + uploaders.get(uuid).uploader.hashCode(), null);
                uploaders.get(uuid).uploader.stop();
            }

        }
        dispatchUploadEvents();

    }
    /**
     * Builds and configures a BDVideoUploader whose VideoListener carries rId, position and
     * attachment. It returns null on any Throwable, including a NullPointerException from a
     * missing client config or a ClassCastException if a non-UploadJob settings object reaches the
     * video branch.
     */
    public final BDVideoUploader getVideoUploader(int rId, int position, Attachment attachment, SizedMediaItem mediaItem){

        BDVideoUploader uploader;
        try {
            uploader = new BDVideoUploader();
            // A missing type defaults to the file type. These comparisons are case-sensitive,
            // unlike the ones in uploadAttachment, so a differently cased video or audio type
            // reaches the final object branch.
            String fileType = attachment.getExt().get("s:file_ext_key_type");
            if(TextUtils.isEmpty(fileType))
                fileType ="file_ext_value_type_file";
            uploader.setListener(new VideoListener(this,position,uploader,attachment,fileType,rId));
            uploader.setEnableExternDNS(0);
            uploader.setEnableHttps(0);
            uploader.setOpenBoe(false);
            uploader.setNetworkType(403, 1);
            uploader.setFileRetryCount(1);
            uploader.setEnableFiletryHttps(0);
            uploader.setSliceReTryCount(2);

            uploader.setSliceSize(-1);
            uploader.setSocketNum(1);
            uploader.setRWTimeout(40);
            uploader.setMaxFailTime(70);
            uploader.setTranTimeOutUnit(10);
            uploader.setTcpOpenTimeOutMilliSec(5000);
            // big file upload for attachments over 200 MB
            if(attachment.getLength() > 200 * 1024 * 1024 ) {
                // The threshold 200 * 1024 * 1024 is 209,715,200 bytes and fits in an int. The
                // big-file value is the settings object's index, for example videoConfig.index for
                // video.
                uploader.setEnableBigFile(mediaItem.index);
            }
            Objects.requireNonNull(IMClient.getInstance().config);
            // Only the video branch sets a poster value; audio, file and any other type differ
            // only in the object type.
            if ("file_ext_value_type_video".equals(fileType)) {
                SizedMediaItem mediaImageItem = (UploadJob)mediaItem;
                uploader.setPoster(0);
                uploader.setObjectType("video");
            } else if ("file_ext_value_type_audio".equals(fileType)) {
                uploader.setObjectType("audio");
            } else if ("file_ext_value_type_file".equals(fileType)) {
                uploader.setObjectType("object");
            }else {
                uploader.setObjectType("object");
            }
        }
        catch (Throwable e) {
            ImLogger.d("imsdk", "getFileUploader error", e);
            uploader = null;
        }
        return uploader;
    }

    /**
     * Posting instead of calling listeners directly means callers holding the pendingUploads lock
     * never run listener code under that lock.
     */
    public final void notifyGetUrlFail(String name, MediaType mediaType, int position, String error, int width) {
        UploadRequest request = new UploadRequest(name, mediaType, position, error, width);
        messageHandler.sendMessage(messageHandler.obtainMessage(MSG_GETURL_FAILED, request));
    }

    /**
     * Closes and unregisters the uploader for info.name. Unlike stopUploader it does not flush
     * events, and it leaves pendingUploads untouched, so each caller decides whether that entry
     * survives.
     */
    public final void releaseUploader(MediaUploadInfo info){
        String uuid = info.name;
        if(uploaders.containsKey(uuid)){
            VideoUploadInfo uploadInfo = this.uploaders.get(uuid);
            if(uploadInfo != null){
                if(uploadInfo.uploader != null){
                    uploadInfo.uploader.close();
                }
                this.uploaders.remove(uuid);
            }
        }
    }

    /**
     * Used both for failures before any pending entry exists and, through onUploadFailure, after
     * the entry has been removed.
     */
    public final void notifyUploadFail(String uuid, MediaType type, int position, String error, int width) {
        UploadRequest request = new UploadRequest(uuid, type, position, error, width);
        messageHandler.sendMessage(messageHandler.obtainMessage(MSG_UPLOAD_FAILED, request));
    }

    /**
     * Drains the uploader SDK's event queue on a ThreadUtils worker. Each entry is forwarded to
     * EcpTrackDelegate under the name in its "event" field, with the whole JSON object as
     * parameters. It runs after a stop, a completion or a failure.
     */
    public void dispatchUploadEvents() {

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray pendingEvents = UploadEventManager.instance.popAllEvents();

                if (pendingEvents != null) {

                    for (int i = 0; i < pendingEvents.length(); i++) {

                        // An entry that is not an object, or that has no "event" key, throws
                        // JSONException and is skipped; the loop continues with the next index.
                        try {
                            JSONObject jsonObject = pendingEvents.getJSONObject(i);
                            if(jsonObject != null) {
                                Object eventValue = jsonObject.get("event") ;
                                ImLogger.info("uploadUploadSDkEvent", "eventValue " + eventValue.toString());
                                EcpTrackDelegate.INSTANCE.onEventV3(eventValue.toString(), pendingEvents.getJSONObject(i), false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

    }

    /**
     * Builds a GetMediaUrlsRequestBody for the attachment's type and sends it through
     * GetMediaUrlsHandler, whose callback receives the MediaUrls or the error. Every validation
     * failure fails the handler with code -1015 and returns without sending. The type defaults to
     * file and is matched case-insensitively.
     */
    public void getMediaUrl(int rId , Attachment attachment, ImResultCallback<MediaUrls> callback) {
        // Only the image request uses this read-URL source.
        ReadURLFrom readUrlFrom = attachment.isUseImageX() ? ReadURLFrom.URL_IMAGEX : ReadURLFrom.URL_VSDK;
        BaseRequest<MediaUrls> sendRequest = new GetMediaUrlsHandler(callback);

        Map<String, String> ext = attachment.getExt();
        if (ext == null || ext.isEmpty()) {
            sendRequest.failWithResponse(ConversationMonitorInfo.withCode(-1015));
            ImLogger.warn("GetMediaUrlHandler get ext is null or empty");
            return;
        }
        String uri = ext.get("s:file_ext_key_uri");
        if (TextUtils.isEmpty(uri)) {
            sendRequest.failWithResponse(ConversationMonitorInfo.withCode(-1015));
            ImLogger.warn("GetMediaUrlHandler get ext uri is null or empty");
            return;
        }
        String encryptUri = ext.get("s:file_ext_key_encrypt_uri");
        // An encrypted attachment needs an encrypt uri, while an unencrypted one may omit it. Only
        // the image request sends encrypted_uri.
        if (TextUtils.isEmpty(encryptUri) && attachment.isEncrypt()) {
            sendRequest.failWithResponse(ConversationMonitorInfo.withCode(-1015));
            ImLogger.warn("GetMediaUrlHandler get ext encryptUri is null or empty");
            return;
        }
        String type = ext.get("s:file_ext_key_type");
        if (TextUtils.isEmpty(type)) {
            type = "file_ext_value_type_file";
        }
        String needEncrypt = ext.get("s:file_ext_key_need_encrypt");
        boolean needEnc = "1".equalsIgnoreCase(needEncrypt);
        // File requests carry a single FileOption with no fields set.
        if ("file_ext_value_type_file".equalsIgnoreCase(type)) {
            ImLogger.info("getFileUploader", "GetMediaUrlHandler get fileType file uri : " + uri);
            List<FileOption> options = new ArrayList<>();
            FileOption file = new FileOption.Builder()
                    .build();
            options.add(file);

            GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder getMediaUrlsRequestBuilder = new GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder();
            getMediaUrlsRequestBuilder.source_appid = IMClient.getInstance().config.getAppId();
            getMediaUrlsRequestBuilder.uri = uri;
            getMediaUrlsRequestBuilder.media_type = MediaType.FILE.getValue();
            getMediaUrlsRequestBuilder.encrypted = Boolean.FALSE;
            Internal.checkElementsNotNull(options);
            getMediaUrlsRequestBuilder.file_options = options;
            GetMediaUrlsRequestBody getMediaUrlsRequestBody = getMediaUrlsRequestBuilder.build();

            RequestBody.Builder requestBuilder = new RequestBody.Builder();
            requestBuilder.addExtension(2004, GetMediaUrlsRequestBody.ADAPTER, getMediaUrlsRequestBody);
            RequestBody postBody = requestBuilder.build();
            sendRequest.send(rId , postBody, null, MediaType.FILE.getValue());
            return;
        }
        // Image requests ask for three renditions in this order: original (with its tplv and
        // suffix but no sizes), preview and thumb. Preview and thumb both use the thumb tplv and
        // differ only in their width and height strings.
        if ("file_ext_value_type_image".equalsIgnoreCase(type)) {
            ImLogger.info("imsdk", "GetMediaUrlHandler get fileType image");
            List<ImgOption> imgOptions = new ArrayList<>();
            String originalImgTplv = ext.get("s:file_ext_key_original_img_tplv");
            if (TextUtils.isEmpty(originalImgTplv)) {
                originalImgTplv = "tplv-obj";
            }
            String thumbImgTplv = ext.get("s:file_ext_key_thumb_img_tplv");
            if (TextUtils.isEmpty(thumbImgTplv)) {
                thumbImgTplv = "tplv-resize";
            }
            String imgSuffix = ext.get("s:file_ext_key_img_suffix");
            if (TextUtils.isEmpty(imgSuffix)) {
                imgSuffix = "image";
            }

            ImgOption.Builder originalBuilder = new ImgOption.Builder();
            originalBuilder.tplv = originalImgTplv;
            originalBuilder.suffix = imgSuffix;
            ImgOption oiOpt = originalBuilder.build();

            // Sizes are sent as a width-then-height pair of strings. For example, preview width
            // 320 with no height gives ["320", "0"].
            List<String> imgSizes = new ArrayList<>();
            String imgWidth = ext.get("s:file_ext_key_preview_width");
            if (TextUtils.isEmpty(imgWidth)) {
                imgWidth = "0";
            }
            String imgHeight = ext.get("s:file_ext_key_preview_height");
            if (TextUtils.isEmpty(imgHeight)) {
                imgHeight = "0";
            }
            imgSizes.add(imgWidth);
            imgSizes.add(imgHeight);

            ImgOption.Builder previewBuilder = new ImgOption.Builder();
            previewBuilder.tplv = thumbImgTplv;
            Internal.checkElementsNotNull(imgSizes);
            previewBuilder.sizes = imgSizes;
            previewBuilder.suffix = imgSuffix;
            ImgOption previewOpt = previewBuilder.build();

            List<String> thumbSizes = new ArrayList<>();
            String thumbWidth = ext.get("s:file_ext_key_thumb_width");
            if (TextUtils.isEmpty(thumbWidth)) {
                thumbWidth = "0";
            }
            String thumbHeight = ext.get("s:file_ext_key_thumb_height");
            if (TextUtils.isEmpty(thumbHeight)) {
                thumbHeight = "0";
            }
            thumbSizes.add(thumbWidth);
            thumbSizes.add(thumbHeight);

            ImgOption.Builder thumbBuilder = new ImgOption.Builder();
            thumbBuilder.tplv = thumbImgTplv;
            Internal.checkElementsNotNull(thumbSizes);
            thumbBuilder.sizes = thumbSizes;
            thumbBuilder.suffix = imgSuffix;
            ImgOption thumbOpt = thumbBuilder.build();

            imgOptions.add(oiOpt);
            imgOptions.add(previewOpt);
            imgOptions.add(thumbOpt);

            GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder getMediaUrlsRequestBuilder = new GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder();
            getMediaUrlsRequestBuilder.source_appid = IMClient.getInstance().config.getAppId();
            getMediaUrlsRequestBuilder.uri = uri;
            getMediaUrlsRequestBuilder.encrypted_uri = encryptUri;
            getMediaUrlsRequestBuilder.media_type = MediaType.IMG.getValue();
            getMediaUrlsRequestBuilder.encrypted = Boolean.FALSE;
            getMediaUrlsRequestBuilder.read_url_from = readUrlFrom;
            Internal.checkElementsNotNull(imgOptions);
            getMediaUrlsRequestBuilder.img_options = imgOptions;
            GetMediaUrlsRequestBody getMediaUrlsRequestBody = getMediaUrlsRequestBuilder.build();
            RequestBody.Builder requestBuilder = new RequestBody.Builder();
            requestBuilder.addExtension(2004, GetMediaUrlsRequestBody.ADAPTER, getMediaUrlsRequestBody);
            RequestBody postBody = requestBuilder.build();
            sendRequest.send(rId , postBody, null, MediaType.IMG.getValue());
            return;
        }

        // Both vid and cover uri are required here; VideoListener writes them onto the attachment
        // when an upload completes, before it calls this method.
        if ("file_ext_value_type_video".equalsIgnoreCase(type)) {
            ImLogger.info("imsdk", "GetMediaUrlHandler get fileType video");
            String vid = ext.get("s:file_ext_key_vid");
            String coverUri = ext.get("s:file_ext_key_video_cover_uri");
            if (TextUtils.isEmpty(vid)) {
                sendRequest.failWithResponse(ConversationMonitorInfo.withCode(-1015));
                ImLogger.info("imsdk", "GetMediaUrlHandler video vid is null or empty");
                return;
            }
            if (TextUtils.isEmpty(coverUri)) {
                sendRequest.failWithResponse(ConversationMonitorInfo.withCode(-1015));
                ImLogger.info("imsdk", "GetMediaUrlHandler video coverUri is null or empty");
                return;
            }
            List<VideoOption> videoOptions = new ArrayList<>();
            VideoOption.Builder videoOpt = new VideoOption.Builder();
            videoOpt.vid = vid;
            videoOpt.cover_uri = coverUri;
            videoOptions.add(videoOpt.build());
            GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder getMediaUrlsRequestBuilder = new GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder();
            getMediaUrlsRequestBuilder.source_appid = IMClient.getInstance().config.getAppId();
            getMediaUrlsRequestBuilder.uri = uri;
            getMediaUrlsRequestBuilder.media_type = MediaType.VIDEO.getValue();
            getMediaUrlsRequestBuilder.encrypted = Boolean.FALSE;
            Internal.checkElementsNotNull(videoOptions);
            getMediaUrlsRequestBuilder.video_options = videoOptions;
            GetMediaUrlsRequestBody getMediaUrlsRequestBody = getMediaUrlsRequestBuilder.build();

            RequestBody.Builder requestBuilder = new RequestBody.Builder();
            requestBuilder.addExtension(2004, GetMediaUrlsRequestBody.ADAPTER, getMediaUrlsRequestBody);
            RequestBody postBody = requestBuilder.build();
            sendRequest.send(rId , postBody, null, MediaType.VIDEO.getValue());
            return;
        }

        // Audio sends one AudioOption whose vid is set only when present, so an audio request
        // without a vid is still sent.
        if ("file_ext_value_type_audio".equalsIgnoreCase(type)) {
            ImLogger.info("imsdk", "GetMediaUrlHandler get fileType audio");
            String vid = ext.get("s:file_ext_key_vid");
            List<AudioOption> options = new ArrayList<>();
            AudioOption.Builder aOpt = new AudioOption.Builder();
            if (!TextUtils.isEmpty(vid)) {
                aOpt.vid = vid;
            }
            options.add(aOpt.build());

            GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder getMediaUrlsRequestBuilder = new GetMediaUrlsRequestBody.GetMediaUrlsRequestBodyBuilder();
            getMediaUrlsRequestBuilder.source_appid = IMClient.getInstance().config.getAppId();
            getMediaUrlsRequestBuilder.uri = uri;
            getMediaUrlsRequestBuilder.media_type = MediaType.AUDIO.getValue();
            getMediaUrlsRequestBuilder.encrypted = Boolean.FALSE;
            Internal.checkElementsNotNull(options);
            getMediaUrlsRequestBuilder.audio_options = options;
            GetMediaUrlsRequestBody getMediaUrlsRequestBody = getMediaUrlsRequestBuilder.build();

            RequestBody.Builder requestBuilder = new RequestBody.Builder();
            requestBuilder.addExtension(2004, GetMediaUrlsRequestBody.ADAPTER, getMediaUrlsRequestBody);
            RequestBody postBody = requestBuilder.build();
            sendRequest.send(rId , postBody, null, MediaType.AUDIO.getValue());
            return;
        }
        // Reached only by a type string that matches none of the four branches.
        sendRequest.failWithResponse(ConversationMonitorInfo.withCode(-1015));
        ImLogger.warn("GetMediaUrlHandler unsupported fileType");
    }


    /**
     * Requests a new upload token of type VSDK_V5 under rId. The result reaches callback, for
     * example the UploadTokenCallback that VideoListener passes after error 10401.
     */
    public void getUploadToken(final int rId, ImResultCallback<UploadToken> callback) {
        BaseRequest<UploadToken> sendRequest = new GetUploadTokenHandler(callback);
        MediaTokenType mediaTokenType = MediaTokenType.VSDK_V5;
        ImLogger.d("Uploadmxm", "start getToken " + mediaTokenType.getValue(), null);
        GetUploadTokenRequestBody.Builder getUploadTokenRequestBuilder = new GetUploadTokenRequestBody.Builder();
        getUploadTokenRequestBuilder.tokenType = mediaTokenType;
        getUploadTokenRequestBuilder.vsdkVersion = "v4";
        GetUploadTokenRequestBody getUploadTokenRequestBody = getUploadTokenRequestBuilder.build();
        RequestBody.Builder requestBuilder = new RequestBody.Builder();
        requestBuilder.addExtension(2003, GetUploadTokenRequestBody.ADAPTER, getUploadTokenRequestBody);
        RequestBody postBody = requestBuilder.build();
        sendRequest.send(rId , postBody, null);
    }

    /**
     * Message.what codes for UploadHandler. Progress, upload success and get-URL success carry a
     * MediaUploadInfo, while the two failure codes carry an UploadRequest.
     */
    static final int MSG_UPLOAD_PROGRESS = 1;
    static final int MSG_UPLOAD_SUCCEED = 2;
    static final int MSG_UPLOAD_FAILED = 3;

    static final int MSG_GETURL_SUCCEED = 4;
    static final int MSG_GETURL_FAILED = 5;

    /**
     * Runs on the looper it is given, the main looper here, and fans each message out to every
     * non-null listener in list order. Each callback gets a flag computed as width + 1 >= height:
     * width 3 with height 4 gives true, and width 2 with height 4 gives false.
     */
    public static class UploadHandler extends Handler {
        public List<UploadCallback> listeners;

        public UploadHandler(Looper looper, List<UploadCallback> list) {
            super(looper);
            listeners = list;
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_UPLOAD_PROGRESS: {
                    MediaUploadInfo uploadInfo = (MediaUploadInfo) message.obj;
                    if (uploadInfo != null && listeners != null) {
                        for (UploadCallback listener : listeners) {
                            if (listener != null) {
                                listener.onUploadProgress(uploadInfo);
                            }
                        }
                    }
                    break;
                }

                // After the listeners run, a matching uploadTasks entry is reported as
                // imsdk_upload_msg with result 0 and the milliseconds elapsed since createdAt. The
                // entry is removed whether or not one matched.
                case MSG_UPLOAD_SUCCEED: {
                    MediaUploadInfo uploadInfo = (MediaUploadInfo) message.obj;
                    if (uploadInfo != null && listeners != null) {
                        for (UploadCallback listener : listeners) {
                            if (listener != null) {
                                listener.onUploadSuccess(uploadInfo, uploadInfo.width + 1 >= uploadInfo.height);
                            }
                        }
                        PendingMessage pendingMessage =  InstanceHolder.INSTANCE.uploadTasks.get(uploadInfo.name);
                        if (pendingMessage != null) {
                            EventBuilder eventBuilder = new EventBuilder();
                            eventBuilder.event("imsdk_upload_msg");
                            eventBuilder.param("conversation_id",pendingMessage.message.getConversationId());
                            eventBuilder.param("result",0);
                            eventBuilder.param("msg_type",pendingMessage.message.getMsgType());
                            eventBuilder.param("upload_cost_time", System.currentTimeMillis() - pendingMessage.createdAt);
                            eventBuilder.send();
                        }

                        InstanceHolder.INSTANCE.uploadTasks.remove(uploadInfo.name);
                    }
                    break;
                }

                // A failure reports result 1, error_code -1 and an error_msg read from
                // request.filePath, then clears the uploadTasks entry for that file name.
                case MSG_UPLOAD_FAILED: {
                    UploadRequest request = (UploadRequest) message.obj;
                    if (request != null && listeners != null) {
                        for (UploadCallback listener : listeners) {
                            if (listener != null) {
                                listener.onUploadFail(request, request.width + 1 >= request.height);
                            }
                        }
                        PendingMessage pendingMessage =  InstanceHolder.INSTANCE.uploadTasks.get(request.fileName);
                        if (pendingMessage != null) {
                            EventBuilder eventBuilder = new EventBuilder();
                            eventBuilder.event("imsdk_upload_msg");
                            eventBuilder.param("conversation_id",pendingMessage.message.getConversationId());
                            eventBuilder.param("result",1);
                            eventBuilder.param("msg_type",pendingMessage.message.getMsgType());
                            eventBuilder.param("upload_cost_time", System.currentTimeMillis() - pendingMessage.createdAt);
                            eventBuilder.param("error_msg",request.filePath);
                            eventBuilder.param("error_code",-1);
                            eventBuilder.send();
                        }
                        InstanceHolder.INSTANCE.uploadTasks.remove(request.fileName);
                    }
                    break;
                }

                // URL outcomes only notify listeners and leave uploadTasks untouched.
                case MSG_GETURL_SUCCEED: {
                    MediaUploadInfo mediaUploadInfo = (MediaUploadInfo) message.obj;
                    if (mediaUploadInfo != null && listeners != null) {
                        for (UploadCallback listener : listeners) {
                            if (listener != null) {

                                listener.onGetUrlSuccess(mediaUploadInfo, mediaUploadInfo.width + 1 >= mediaUploadInfo.height);
                            }
                        }
                    }
                    break;
                }
                case MSG_GETURL_FAILED: {
                    UploadRequest request = (UploadRequest) message.obj;
                    if (request != null && listeners != null) {
                        for (UploadCallback listener : listeners) {
                            if (listener != null) {
                                listener.onGetUrlFail(request, request.width + 1 >= request.height);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }


}
