package app.base.ui.adapter.multitype.core.api

/**
 * One registered item type: the item class it serves.
 */
interface ItemType<T> {
    val type: Class<out T>
}
