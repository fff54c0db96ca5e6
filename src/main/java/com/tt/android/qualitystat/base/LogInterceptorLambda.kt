/*
 * Intercepts nothing: for any level and log message it returns false.
 */
package com.tt.android.qualitystat.base

object LogInterceptorLambda : ((String, String) -> Boolean) {
    override fun invoke(level: String, log: String): Boolean {
        return false
    }
}
