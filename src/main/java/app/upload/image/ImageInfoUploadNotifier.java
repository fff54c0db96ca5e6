/*
 * Runnable that delivers one upload event to an UploadEventListener, chosen by notifytype: 0
 * error, 1 progress, 6 success, 7 failure, and any other value does nothing.
 * BDImageInfo.mFileIndex selects the file in uriArray. On success it also builds a
 * ResourceCreateRequest from that file's name, extension and size, and passes it to IMApi with an
 * ImageUploadCallback.
 */
package app.upload.image;

import android.net.Uri;

import app.upload.api.callback.UploadEventListener;
import app.upload.util.UploadFileUtils;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.model.ResourceCreateRequest;
import com.zalvolia.android.ecp.model.ResourceType;
import com.ss.bduploader.BDImageInfo;

/**
 * 上传状态通知任务
 *
 */
public final class ImageInfoUploadNotifier implements Runnable {

  /**
   * Indexed by mFileIndex to find the file an event is about. If it is null, progress, success and
   * failure events are dropped.
   */
  public final Uri[] uriArray;
  public final BDImageInfo bdImageInfo;
  public final UploadEventListener callbackNotify;
  public final int notifytype;
  public final long prog;

  public ImageInfoUploadNotifier(int notifytype, UploadEventListener callback, BDImageInfo
          bdImageInfo, Uri[] uris, long prog) {

    this.notifytype = notifytype;
    this.callbackNotify = callback;
    this.prog = prog;
    this.bdImageInfo = bdImageInfo;
    this.uriArray = uris;
  }

  @Override
  public void run() {

      // When PatchProxy reports isSupported, no callback runs and nothing is logged.
      if (PatchProxy.proxy(new Object[]{notifytype, callbackNotify, bdImageInfo, uriArray, Long.valueOf(prog)}, null, null, true, 599).isSupported) {
          return;
      }
      LogDelegator.INSTANCE.d("ImageUploader", "check_notify onNotify");


      switch (notifytype) {
          // 上传出错
          case 0: {
              if (callbackNotify != null) {
                  // Unlike the other types, an error is reported even without BDImageInfo, with
                  // code 0 and a null message. The long error code is narrowed to int.
                  callbackNotify.onError(bdImageInfo != null ? (int) bdImageInfo.mErrorCode : 0, bdImageInfo != null ? bdImageInfo.mErrorMsg : null);
              }
          }
          break;

          // 上传进度
          case 1: {
              if (bdImageInfo != null) {
                  int i = bdImageInfo.mFileIndex;
                  // For example, mFileIndex 2 picks the third URI. A null array or a null entry
                  // drops the progress event.
                  Uri uri = uriArray == null ? null : uriArray[i];
                  if (uri != null && callbackNotify != null) {
                    callbackNotify.onProgress(uri, prog);
                  }
              }
          }
          break;

          // 上传成功,创建资源
          case 6: {

              if (bdImageInfo != null) {
                  int i = bdImageInfo.mFileIndex;
                  Uri uri = uriArray == null ? null : uriArray[i];
                  if (uri != null && callbackNotify != null) {
                    // The listener hears of the upload before the resource is requested below.
                    callbackNotify.onUploadSuccess(uri, bdImageInfo.mImageTosKey);
                  }
              }

              // This block does not check callbackNotify, so the resource is requested even when
              // no listener is set.
              if (bdImageInfo != null) {
                  int i = bdImageInfo.mFileIndex;
                  Uri uri = uriArray == null ? null : uriArray[i];
                  if (uri != null) {

                      UploadFileUtils util = UploadFileUtils.INSTANCE;

                      String fileName = util.getFileName(uri);
                      String fileSuffix = util.getFileExtension(fileName);
                      long fileSize = util.getFileSize(uri);

                      ResourceCreateRequest request = new ResourceCreateRequest();
                      request.resourceUri = bdImageInfo.mImageTosKey;
                      // Typed as Image here, while ObjectUploadNotifier sends ResourceType.Object.
                      request.resourceType = ResourceType.Image.getValue();
                      request.resourceName = fileName;
                      request.resourceSuffix = fileSuffix;
                      request.resourceSize = fileSize;
                      request.getDownloadInfo = true;

                      // ImageUploadCallback receives the same info, URI array and listener that
                      // this task holds.
                      IMApi.IMApiHelper.createResource(request, new ImageUploadCallback(bdImageInfo, uriArray, callbackNotify));
                  }
              }
          }
          break;

          // 上传失败
          case 7: {

              if (bdImageInfo != null) {
                  int i = bdImageInfo.mFileIndex;
                  Uri uri = uriArray == null ? null : uriArray[i];
                  if (uri != null && callbackNotify != null) {
                    callbackNotify.onUploadFailure(uri,
                            (int) bdImageInfo.mErrorCode, bdImageInfo.mErrorMsg);
                  }
              }
          }
          break;

          default:
            break;
      }

  }
}
