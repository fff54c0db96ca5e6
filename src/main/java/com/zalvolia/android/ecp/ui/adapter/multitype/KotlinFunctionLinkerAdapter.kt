package com.zalvolia.android.ecp.ui.adapter.multitype

import kotlin.reflect.KClass

class KotlinFunctionLinkerAdapter(
    private val classLinker: (Int, Any) -> KClass<*>
) : ((Int, Any) -> Class<*>) {

    override fun invoke(position: Int, value: Any): Class<*> {
        // Same adaptation as KotlinClassLinkerAdapter, but for a plain Kotlin function.
        return classLinker.invoke(position, value).java
    }
}
