/*
 * Runnable that turns one ImageX upload event into UploadEventListener calls, chosen by
 * notifyType: 0 error, 1 progress, 6 success, 7 failure, and other values are ignored. The file
 * concerned is found by indexing ImageXUploadTask.getUris(uploadFiles) with
 * BDImageXInfo.mFileIndex. On success it also requests an Image resource through IMApi and hands
 * the reply to ImageCreateCallback.
 */
package app.upload.imagex;

import app.upload.api.callback.UploadEventListener;
import app.upload.util.UploadFileUtils;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.model.ResourceCreateRequest;
import com.zalvolia.android.ecp.model.ResourceType;
import com.ss.bduploader.BDImageXInfo;

/**
* ImageUploader 上传状态通知任务
*
*/
public final class ImageXUploadNotifier implements Runnable {

    public final ImageXUploadTask uploadFiles;
    public final int notifyType;
    public final long progress;
    public final BDImageXInfo imageXInfo;
    public final UploadEventListener callback;

  public ImageXUploadNotifier(int notifyType, UploadEventListener callback, BDImageXInfo
          imageXInfo, ImageXUploadTask uploadFiles, long progress) {

      this.notifyType = notifyType;
      this.callback = callback;
      this.progress = progress;
      this.imageXInfo = imageXInfo;
      this.uploadFiles = uploadFiles;
  }

  @Override
  public void run() {

      // A supported PatchProxy result suppresses the event, including the debug log.
      if (PatchProxy.proxy(new Object[]{notifyType, callback, imageXInfo, uploadFiles, Long.valueOf
              (progress)}, null, null, true, 626).isSupported) {
          return;
      }
      LogDelegator.INSTANCE.d("ImageUploader", "check_notify onNotify");

      switch (notifyType) {
          // 上传出错
          case 0: {
              this.callback.onError(imageXInfo != null ? (int) Long.valueOf(imageXInfo.mErrorCode).longValue() : 0, imageXInfo != null ? Long.valueOf(imageXInfo.mErrorCode).toString() : null);
          }
          break;

          // 上传进度
          case 1: {
              if (imageXInfo != null) {
                  int i = imageXInfo.mFileIndex;
                  // For example, mFileIndex 1 reports progress for the second URI of the task,
                  // with the progress value passed unchanged.
                  this.callback.onProgress(ImageXUploadTask.getUris(uploadFiles)[i], progress);
              }
          }
          break;

          // 上传成功,创建资源
          case 6: {

              // onUploadSuccess needs the info, but the resource request below is built whether or
              // not it is present.
              if (imageXInfo != null) {
                  int i = imageXInfo.mFileIndex;
                  this.callback.onUploadSuccess(ImageXUploadTask.getUris(uploadFiles)[i], imageXInfo.mImageTosKey);
              }

              UploadFileUtils util = UploadFileUtils.INSTANCE;

              String fileName = util.getFileName(ImageXUploadTask.getUris(uploadFiles)[imageXInfo == null ? 0 : imageXInfo.mFileIndex]);
              // The extension is taken from the resolved file name, not from the URI.
              String fileSuffix = util.getFileExtension(fileName);
              long fileSize = util.getFileSize(ImageXUploadTask.getUris(uploadFiles)[imageXInfo != null ? imageXInfo.mFileIndex : 0]);
              ResourceCreateRequest request = new ResourceCreateRequest();
              request.resourceUri = imageXInfo != null ? imageXInfo.mImageTosKey : null;
              // Typed as Image, the same as in ImageInfoUploadNotifier.
              request.resourceType = ResourceType.Image.getValue();
              request.resourceName = fileName;
              request.resourceSuffix = fileSuffix;
              request.resourceSize = fileSize;
              request.getDownloadInfo = true;

              // ImageCreateCallback is given the info, the listener and the task.
              IMApi.IMApiHelper.createResource(request, new ImageCreateCallback(imageXInfo, callback, uploadFiles));
          }
          break;

          // 上传失败
          case 7: {

              // The info supplies both the URI index and the error code and message, so without it
              // no failure is reported.
              if (imageXInfo != null) {
                  int i = imageXInfo.mFileIndex;
                  callback.onUploadFailure(ImageXUploadTask.getUris(uploadFiles)[i],
                          (int) imageXInfo.mErrorCode, imageXInfo.mErrorMsg);
              }
          }
          break;
      }

  }
}
