package app.base.ui.adapter.multitype.core.api

/**
 * The registered item types of a multi-type list, looked up by index or item class.
 */
interface ServiceLocator {
    fun <T> addType(loader: WebViewLoader<T>)

    fun <T> getType(index: Int): WebViewLoader<T>

    fun unregister(clazz: Class<*>): Boolean

    fun indexOf(clazz: Class<*>): Int
}
