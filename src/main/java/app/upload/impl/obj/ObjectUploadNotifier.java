/*
 * Runnable that delivers one generic-object upload event to an UploadEventListener, chosen by
 * notifyType: 0 error, 1 progress, 6 success, 7 failure, with no action for other values. The file
 * comes from ObjectUploader.getUris(uploadFiles) at BDObjectInfo.mFileIndex. On success it
 * requests a resource of type Object through IMApi and passes the reply to ObjectUploadCallback.
 */
package app.upload.impl.obj;

import app.upload.api.callback.UploadEventListener;
import app.upload.util.UploadFileUtils;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.model.ResourceCreateRequest;
import com.zalvolia.android.ecp.model.ResourceType;
import com.ss.bduploader.BDObjectInfo;

/**
* ObjectUploader 上传状态通知任务
*
*/
public final class ObjectUploadNotifier implements Runnable {

    public final ObjectUploader uploadFiles;
    public final int notifyType;
    public final long progress;
    public final BDObjectInfo objectInfo;
    public final UploadEventListener callback;

  public ObjectUploadNotifier(int notifyType, UploadEventListener callback, BDObjectInfo
          objectInfo, ObjectUploader uploadFiles, long progress) {

      this.notifyType = notifyType;
      this.callback = callback;
      this.progress = progress;
      this.objectInfo = objectInfo;
      this.uploadFiles = uploadFiles;
  }

  @Override
  public void run() {

      // If PatchProxy reports isSupported, the event is neither logged nor delivered.
      if (PatchProxy.proxy(new Object[]{notifyType, callback, objectInfo, uploadFiles, Long.valueOf
              (progress)}, null, null, true, 573).isSupported) {
          return;
      }
      LogDelegator.INSTANCE.d("ImageUploader", "check_notify onNotify");

      switch (notifyType) {
          // 上传出错
          case 0: {
              this.callback.onError(objectInfo != null ? (int) objectInfo.mErrorCode : 0, String.valueOf(objectInfo != null ? (objectInfo.mErrorCode) : null));
          }
          break;

          // 上传进度
          case 1: {
              if (objectInfo != null) {
                  int i = objectInfo.mFileIndex;
                  // For example, mFileIndex 0 reports progress for the first URI of the uploader.
                  this.callback.onProgress(ObjectUploader.getUris(uploadFiles)[i], progress);
              }
          }
          break;

          // 上传成功,创建资源
          case 6: {

              // onUploadSuccess fires only with info present, while the resource request below is
              // built either way.
              if (objectInfo != null) {
                  int i = objectInfo.mFileIndex;
                  this.callback.onUploadSuccess(ObjectUploader.getUris(uploadFiles)[i], objectInfo.mImageTosKey);
              }

              UploadFileUtils util = UploadFileUtils.INSTANCE;

              String fileName = util.getFileName(ObjectUploader.getUris(uploadFiles)[objectInfo == null ? 0 : objectInfo.mFileIndex]);
              String fileSuffix = util.getFileExtension(fileName);
              // The size is read from the same URI as the file name, so name, suffix and size all
              // describe one file.
              long fileSize = util.getFileSize(ObjectUploader.getUris(uploadFiles)[objectInfo != null ? objectInfo.mFileIndex : 0]);
              ResourceCreateRequest request = new ResourceCreateRequest();
              request.resourceUri = objectInfo != null ? objectInfo.mImageTosKey : null;
              // ResourceType.Object here, where both image notifiers use ResourceType.Image.
              request.resourceType = ResourceType.Object.getValue();
              request.resourceName = fileName;
              request.resourceSuffix = fileSuffix;
              request.resourceSize = fileSize;
              request.getDownloadInfo = true;

              // ObjectUploadCallback is given the info, the listener and the uploader.
              IMApi.IMApiHelper.createResource(request, new ObjectUploadCallback(objectInfo, callback, uploadFiles));
          }
          break;

          // 上传失败
          case 7: {

              // Both the URI index and the error details come from the info, so a failure without
              // it is not reported.
              if (objectInfo != null) {
                  int i = objectInfo.mFileIndex;
                  callback.onUploadFailure(ObjectUploader.getUris(uploadFiles)[i],
                          (int) objectInfo.mErrorCode, objectInfo.mErrorMsg);
              }
          }
          break;
      }

  }
}
