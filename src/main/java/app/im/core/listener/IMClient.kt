package app.im.core.listener

import android.content.Context
import app.platform.im.sdk.client.IMClientBridge

/**
 * The IM client (the smallest form that AppUtils calls):
 * one instance holding the listener the IM layer registers.
 */
class IMClient private constructor() {

    private var listener: Any? = null

    private val options = IMOptions()

    /** The app's context, set when the IM client is set up. */
    @JvmField
    var context: Context? = null

    /** What the client asks of the app (the signed-in user). */
    @JvmField
    var bridge: IMClientBridge? = null

    /** Whether the IM database failed to open or upgrade. */
    @JvmField
    var dbError = false

    fun getOptions(): IMOptions = options

    fun setDbError(error: Boolean) {
        dbError = error
    }

    fun getListener(): Any? = listener

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    companion object {
        private val instance = IMClient()

        @JvmStatic
        fun getInstance(): IMClient = instance

        @JvmStatic
        fun inst(): IMClient = instance
    }
}
