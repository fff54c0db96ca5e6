/*
 * Adapts a ClassLinker to a plain function type by turning the KClass it returns into a Java
 * Class.
 */
package com.zalvolia.android.ecp.ui.adapter.multitype

import app.base.ui.adapter.multitype.core.api.ClassLinker

class KotlinClassLinkerAdapter(private val classLinker: ClassLinker) :
    ((Int, Any) -> Class<*>) {

    override fun invoke(position: Int, value: Any): Class<*> {
        return classLinker.link(position, value).java
    }
}
