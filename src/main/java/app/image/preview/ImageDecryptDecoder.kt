/*
 * Image request listener that passes the pipeline's success and failure events to optional
 * callbacks. It also supplies decrypted image bytes: readDecrypted reads the whole stream and
 * hands it to AesGcmDecryptor with the held hex key.
 */
package app.image.preview

import app.image.listener.BaseRequestListener
import com.zalvolia.android.ecp.multimedia.impl.util.ImageUtils
import com.facebook.imagepipeline.request.ImageRequest
import java.io.InputStream

class ImageDecryptDecoder(private val key: String, private val onSuccess:(() -> Unit)?, private val onFailure: (() -> Unit)?):BaseRequestListener() {
    override fun onRequestSuccess(request: ImageRequest, requestId: String, isPrefetch: Boolean) {
        onSuccess?.invoke()
    }

    override fun onRequestFailure(request: ImageRequest, requestId: String, throwable: Throwable, isPrefetch: Boolean) {
        onFailure?.invoke()
    }

    /**
     * Any exception, such as a failed GCM tag check or a malformed key, makes this return null.
     */
    override fun readDecrypted(stream: InputStream): ByteArray? {
        return try {
            val raw = with(ImageUtils) { stream.readBytes() }
            AesGcmDecryptor.decrypt(raw!!, key)
        } catch (e: Exception) {
            null
        }
    }
}
