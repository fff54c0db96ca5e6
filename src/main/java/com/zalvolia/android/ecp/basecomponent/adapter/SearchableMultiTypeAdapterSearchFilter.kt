/*
 * A filter function that returns true for every item, including null.
 */
package com.zalvolia.android.ecp.basecomponent.adapter

internal object SearchableMultiTypeAdapterSearchFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?) = true
}
