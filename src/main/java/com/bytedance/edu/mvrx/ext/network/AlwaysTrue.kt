/*
 * A no-argument Boolean function object whose invoke returns true on every call.
 */
package com.bytedance.edu.mvrx.ext.network

object AlwaysTrue : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }
}
