/*
 * Receives the outcome of a create-event RPC and passes it to two places: the optional
 * EventCallback from the screen, and the createRequest field of the view model's state through
 * withModelState. Each callback and each reducer first asks PatchProxy, and a supported result
 * returns early or replaces the reducer's output. The listener is always told before the state
 * changes.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.CreateEventState
import app.animation.UiUtils
import app.rpc.invoke.callback.RpcCallback
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.model.BaseResp
import com.zalvolia.android.ecp.model.CreateEventResp
import com.zalvolia.android.ecp.model.ErrCode

class CreateEventCallback(
    val callback: CreateEventViewModel.EventCallback?,
    val viewModel: CreateEventViewModel
) : RpcCallback<CreateEventResp> {
    /**
     * A transport failure reaches the listener as onError with the exception message, is logged,
     * and marks createRequest as Fail holding the same exception.
     */
    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(error),
                this,
                null,
                false,
                3154
            ).isSupported
        ) {
            return
        } else {
            callback?.onError(error.message)
            LogDelegator.d("CreateEventViewModel", "createEvent " + error.message)
            viewModel.withModelState(object : (CreateEventState) -> CreateEventState {
                override fun invoke(it: CreateEventState): CreateEventState {
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this,
                        null,
                        false,
                        3151
                    )
                    if (result.isSupported) {
                        return result.result as CreateEventState
                    }
                    return it.copy(createRequest = Fail(error))
                }
            })
        }
    }

    override fun onSuccess(result: CreateEventResp?) {
        // The cast to a non-null type means a null result throws here before anything else runs.
        val resp: CreateEventResp = result as CreateEventResp
        if (PatchProxy.proxy(
                arrayOf<Any?>(resp),
                this,
                null,
                false,
                3153
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(
            "CreateEventViewModel",
            "createEvent " + UiUtils.toJsonSafe(resp) + resp.event?.calendarID
        )
        val baseResp: BaseResp? = resp.baseResp
        // Success needs a present baseResp whose statusCode equals ErrCode.Success.value. The
        // listener then gets the created event, and a registered CalendarDataApi, if found, is
        // told that calendar events changed.
        if (baseResp != null && baseResp.statusCode == ErrCode.Success.value) {
            callback?.onSuccess(resp.event)

            // event update
            val api: CalendarDataApi? = impl(CalendarDataApi::class)
            if (api != null) {
                api.onCalendarEventUpdate()
            }
        } else {
            if (callback != null) {
                val failResp: BaseResp? = resp.baseResp
                // A missing baseResp is reported as code -1 with a null message.
                val code: Int = if (failResp != null) failResp.statusCode else -1
                callback.onFail(code, failResp?.statusMessage)
            }
        }

        // This runs for both outcomes, so createRequest becomes Success(resp) even when the server
        // returned an error code; readers must check resp.baseResp to tell them apart.
        viewModel.withModelState(object : (CreateEventState) -> CreateEventState {
            override fun invoke(sta: CreateEventState): CreateEventState {
                val stateResult: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(sta),
                    this,
                    null,
                    false,
                    3152
                )
                if (stateResult.isSupported) {
                    return stateResult.result as CreateEventState
                }
                return sta.copy(createRequest = Success(resp))
            }
        })
    }
}
