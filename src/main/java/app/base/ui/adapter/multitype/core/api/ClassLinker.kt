package app.base.ui.adapter.multitype.core.api

import kotlin.reflect.KClass

/**
 * Chooses, for an item at a position, the class that presents it.
 */
interface ClassLinker {
    fun link(position: Int, item: Any): KClass<*>
}
