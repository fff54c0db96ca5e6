/*
 * Relays the outcome of a resource-create RPC for one image to an UploadEventListener, picking the
 * URI from uris by the image's mFileIndex. A failure reports the image's error code and meta info,
 * and a success forwards the response's download info. Nothing is reported when imageInfo, uris or
 * callback is null.
 */
package app.upload.image

import android.net.Uri
import app.rpc.invoke.RpcCallback
import app.upload.api.callback.UploadEventListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.ResourceCreateResponse
import com.ss.bduploader.BDImageInfo

class ImageUploadCallback(
    val imageInfo: BDImageInfo?,
    val uris: Array<Uri>?, val callback: UploadEventListener?
) : RpcCallback<ResourceCreateResponse> {
    override fun onFailure(e: RpcException?) {
        // If the PatchProxy dispatch reports isSupported, it has handled the call and nothing is
        // reported here.
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, null, false, 596).isSupported) return
        imageInfo?.let {
            val fileIndex = it.mFileIndex
            // For example, mFileIndex 2 reports on uris[2], and a missing mErrorCode is passed on
            // as -1.
            uris?.get(fileIndex)?.let { uri ->
                callback?.onUploadFailure(uri,
                    imageInfo?.mErrorCode?.toInt() ?: -1,
                    imageInfo?.mMetaInfo)
            }
        }

    }

    override fun onSuccess(response: ResourceCreateResponse?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, null, false, 595).isSupported) return
        imageInfo?.let {
            val fileIndex = imageInfo.mFileIndex
            uris?.get(fileIndex)?.let { uri ->
                callback?.onDownloadInfo(
                    uri,
                    response?.downloadInfo
                )
            }
        }
    }
}
