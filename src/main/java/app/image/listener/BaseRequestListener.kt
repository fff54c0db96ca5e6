package app.image.listener

import java.io.InputStream

/**
 * Hears an image request of the pipeline; it may also read the image's bytes itself, for example
 * to decrypt them.
 */
abstract class BaseRequestListener : com.facebook.imagepipeline.listener.BaseRequestListener() {
    /** The image's bytes read from [stream]; null when they can't be read. */
    open fun readDecrypted(stream: InputStream): ByteArray? = stream.readBytes()
}
