/*
 * Service contract with generic hooks on a response, one returning a Boolean and one an optional
 * Throwable, plus a Boolean check on a Placeholder.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.interfaces

import app.ui.holder.Placeholder
import com.bytedance.news.common.service.manager.IService

interface IResponseInterceptor : IService {

    fun <T> onResponseHandler(response: T): Boolean

    fun <T> onHandlerFail(response: T): Throwable?

    fun onDataValidate(placeholder: Placeholder): Boolean

}
