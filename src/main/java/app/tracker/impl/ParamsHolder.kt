package app.tracker.impl

internal class ParamsHolder {
    /**
     * Base params copied into every event a session sends; has no synchronization of its own.
     */
    val params: MutableMap<String, Any> = HashMap()
}
