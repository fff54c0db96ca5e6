/*
 * A function object that holds a CrashHandler, and invoking it throws NullPointerException right
 * away.
 */
package com.bytedance.edu.safemode

import app.crash2.CrashHandler

class SafeModeInitLambda(private val crashHandler: CrashHandler) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
