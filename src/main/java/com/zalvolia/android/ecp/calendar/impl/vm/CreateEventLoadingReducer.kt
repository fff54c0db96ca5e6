/*
 * A stateless reducer marks a create request as in flight by returning a copy of CreateEventState
 * with createRequest set to Loading, unless PatchProxy supplies a replacement state. createEvent
 * passes it to setState before building its request.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.CreateEventState
import com.airbnb.mvrx.Loading
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

object CreateEventLoadingReducer : (CreateEventState) -> CreateEventState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: CreateEventState): CreateEventState {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(state),
            this,
            changeQuickRedirect,
            false,
            3150
        )
        if (result.isSupported) {
            return result.result as CreateEventState
        } else {
            return state.copy(createRequest = Loading())
        }
    }
}
