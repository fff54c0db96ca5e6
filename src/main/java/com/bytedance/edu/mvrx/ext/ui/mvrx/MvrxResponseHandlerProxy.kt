/*
 * Singleton that passes each response-handling, failure-mapping and data-validation call straight
 * to the IResponseInterceptor implementation from AppUtils.getServiceImpl. That implementation is
 * fetched once when the object initializes, and the proxy adds no logic of its own.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx

import app.support.utils.AppUtils
import app.ui.holder.Placeholder
import com.bytedance.edu.mvrx.ext.ui.mvrx.interfaces.IResponseInterceptor

object MvrxResponseHandlerProxy : IResponseInterceptor {
    private val delegate: IResponseInterceptor = AppUtils.getServiceImpl(IResponseInterceptor::class.java)

    override fun <T> onResponseHandler(response: T): Boolean {
        return delegate.onResponseHandler(response)
    }

    override fun <T> onHandlerFail(response: T): Throwable? {
        return delegate.onHandlerFail(response)
    }

    override fun onDataValidate(data: Placeholder): Boolean {
        return delegate.onDataValidate(data)
    }
}
