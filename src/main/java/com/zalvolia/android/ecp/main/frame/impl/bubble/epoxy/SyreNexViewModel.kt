/*
 * Keeps the float-window task cache in Mavericks state. setAllTask copies the manager's float view
 * cache into taskParamsMap, logging it once before and once inside the reducer. clear sets
 * taskParamsMap back to null.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy

import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.main.frame.impl.bubble.FloatWindowManagerImpl
import app.animation.UiUtils
import syrenex.state.SyreNexState

class SyreNexViewModel(initialState: SyreNexState) : MavericksViewModel<SyreNexState>(initialState) {

    fun clear() {
        setState { copy(taskParamsMap = null) }
    }

    fun setAllTask() {
        // The safe cast gives null when the manager is not a FloatWindowManagerImpl, so setAllTask
        // then stores null, just as clear does.
        val cache = (IMApi.IMApiHelper.getFloatWindowManager() as? FloatWindowManagerImpl)?.getFloatViewCache()
        LogDelegator.i("SyreNexViewModel", "setAllTask: ${UiUtils.toJsonSafe(cache)}")
        setState {
            LogDelegator.i("SyreNexViewModel", "setAllTask2: ${UiUtils.toJsonSafe(cache)}")
            copy(taskParamsMap = cache)
        }
    }
}
