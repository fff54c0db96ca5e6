package app.base.ui.adapter.multitype.core.api

/**
 * The registered item types of a multi-type list, looked up by index or item class.
 */
interface Types {
    fun <T> addType(type: ItemType<T>)

    fun <T> getType(index: Int): ItemType<T>

    fun unregister(clazz: Class<*>): Boolean

    fun indexOf(clazz: Class<*>): Int
}
