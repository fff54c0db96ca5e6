/*
 * Copies one key's value from a source JSON object into a target JSON object each time it is
 * invoked.
 */
package com.zalvolia.android.ecp.ui.extension

import org.json.JSONObject

// 把source中key对应的值复制到json中
internal class CopyJsonValue(
    private val json: JSONObject,
    private val key: String,
    private val source: JSONObject
) : () -> Unit {
    override fun invoke() {
        // Throws JSONException if source lacks key; an existing target value is overwritten.
        json.put(key, source[key])
    }
}
