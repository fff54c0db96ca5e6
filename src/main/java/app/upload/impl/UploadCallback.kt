/*
 * Callback that receives either an RPC failure or a ready uploader configuration.
 */
package app.upload.impl

import app.upload.api.config.UploaderConfig
import com.bytedance.rpc.RpcException

interface UploadCallback {
    fun onRpcError(error: RpcException)

    fun onConfigReady(config: UploaderConfig)
}
