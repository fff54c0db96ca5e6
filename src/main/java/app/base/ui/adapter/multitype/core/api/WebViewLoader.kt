package app.base.ui.adapter.multitype.core.api

/**
 * One registered item type: the item class it serves.
 */
interface WebViewLoader<T> {
    val type: Class<out T>
}
