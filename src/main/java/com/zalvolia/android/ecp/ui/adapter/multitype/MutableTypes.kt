/*
 * Keeps registered item types in a list. Lookups by class try an exact match first, then fall back
 * to the first entry that is a supertype.
 */
package com.zalvolia.android.ecp.ui.adapter.multitype

import app.base.ui.adapter.multitype.core.api.Types
import app.base.ui.adapter.multitype.core.api.ItemType

open class MutableTypes @JvmOverloads constructor(
    capacity: Int = 0,
    val types: MutableList<ItemType<*>> = ArrayList(capacity)
) : Types {

    override fun <T> addType(type: ItemType<T>) {
        types.add(type)
    }

    override fun <T> getType(index: Int): ItemType<T> {
        return types[index] as ItemType<T>
    }

    override fun unregister(clazz: Class<*>): Boolean {
        // Removes every entry for this class and reports whether any was removed.
        return types.removeAll { it.type == clazz }
    }

    override fun indexOf(clazz: Class<*>): Int {
        var index = types.indexOfFirst { it.type == clazz }
        // If the precise match is not found, search for its superclass or interface
        if (index == -1) {
            // The first assignable entry wins, so a class matching two registered interfaces
            // resolves to the earlier one. Returns -1 if nothing matches.
            index = types.indexOfFirst { it.type.isAssignableFrom(clazz) }
        }
        return index
    }
}
