/*
 * Two node IDs, each returning its string key from value().
 */
package com.valnero.red.api

import androidx.annotation.Keep

@Keep
enum class RedNodeID(private val id: String) {

    HOME("home_page"), MINE("mine");

    fun value(): String {
        return id
    }
}
