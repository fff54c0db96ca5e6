/*
 * Thrown when an item's class has no registered delegate or binder, and names that class.
 */
package com.zalvolia.android.ecp.ui.adapter.multitype

class DelegateNotFoundException(clazz: Class<*>) :
    RuntimeException(
        StringBuilder()
            .append("Have you registered the ")
            .append(clazz.name)
            .append(" type and its delegate or binder?")
            .toString()
    )
