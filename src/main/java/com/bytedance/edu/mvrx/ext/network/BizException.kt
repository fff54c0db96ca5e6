/*
 * Throwable carrying an optional error message and an optional error number, which defaults to
 * null.
 */
package com.bytedance.edu.mvrx.ext.network

data class BizException(val errorMsg: String?, val errorNo: Int? = null) : Throwable()
