package app.im.core.listener

/**
 * The IM client (smallest form, written by the core helper for AppUtils; the im part owns it):
 * one instance holding the listener the IM layer registers.
 */
class IMClient private constructor() {

    private var listener: Any? = null

    private val options = IMOptions()

    fun getOptions(): IMOptions = options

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
