/*
 * Routes the outcome of a resource-create RPC to the upload listener for one file of an image
 * batch. The file index in info picks the Uri from the task's array. On success the listener gets
 * the response's download info; on failure it gets info's error code, or -1 when that is absent,
 * plus the meta info.
 */
package app.upload.imagex

import app.rpc.invoke.RpcCallback
import app.upload.api.callback.UploadEventListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.ResourceCreateResponse
import com.ss.bduploader.BDImageXInfo

class ImageCreateCallback(private val info: BDImageXInfo?, private val callback: UploadEventListener, private val uploader: ImageXUploadTask) : RpcCallback<ResourceCreateResponse> {
    override fun onSuccess(response: ResourceCreateResponse?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, null, false, 621).isSupported) {
            return
        }
        // Without info there is no file index, so the outcome is dropped and the listener hears
        // nothing.
        if (info != null) {
            val i = info.mFileIndex
            callback.onDownloadInfo(ImageXUploadTask.getUris(uploader)[i], response?.downloadInfo)
        }
    }

    override fun onFailure(rpcException: RpcException) {
        if (PatchProxy.proxy(arrayOf<Any?>(rpcException), this, null, false, 622).isSupported) {
            return
        }
        if (info != null) {
            val i = info.mFileIndex
            callback.onUploadFailure(ImageXUploadTask.getUris(uploader)[i], info?.mErrorCode?.toInt()
                    ?: -1, info?.mMetaInfo)
        }
    }
}
