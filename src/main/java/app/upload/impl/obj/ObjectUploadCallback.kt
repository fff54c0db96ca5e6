/*
 * Relays the resource-create RPC outcome for one uploaded object to an UploadEventListener,
 * choosing the URI by mFileIndex from the ObjectUploader's current URI list. A failure passes the
 * object's error code, or -1 when it is missing, plus its meta info; a success passes the
 * response's download info. A null objectInfo produces no report.
 */
package app.upload.impl.obj

import app.rpc.invoke.RpcCallback
import app.upload.api.callback.UploadEventListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.ResourceCreateResponse
import com.ss.bduploader.BDObjectInfo

class ObjectUploadCallback(
    val objectInfo: BDObjectInfo?,
    val callback: UploadEventListener,
    val uploader: ObjectUploader
) : RpcCallback<ResourceCreateResponse> {

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf<Any>(error), this, null, false, 570).isSupported) return
        objectInfo?.let {
            val fileIndex = it.mFileIndex
            // The URIs are read from the uploader when the RPC completes, so for example
            // mFileIndex 1 reports the uploader's second URI at that time.
            callback.onUploadFailure(ObjectUploader.getUris(uploader)[fileIndex],
                objectInfo?.mErrorCode?.toInt() ?: -1,
                objectInfo?.mMetaInfo)
        }
    }

    override fun onSuccess(response: ResourceCreateResponse?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, null, false, 569).isSupported) return
        objectInfo?.let {
            val fileIndex = it.mFileIndex
            callback.onDownloadInfo(
                ObjectUploader.getUris(uploader)[fileIndex],
                response?.downloadInfo
            )
        }
    }
}
