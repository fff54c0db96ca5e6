/*
 * Base for Epoxy controllers typed on four values; its two flags are turned by AsyncHandlers into
 * the model-building and diffing handlers given to Typed4EpoxyController, and subclasses supply
 * four builders that each take all four values.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.epoxy

import com.airbnb.epoxy.Typed4EpoxyController
import app.epoxy.async.handler.AsyncHandlers

abstract class AsyncTyped4EpoxyController<S1, S2, S3, S4>(enableAsyncModelBuilding : Boolean, enableAsyncDiffing:Boolean) : Typed4EpoxyController<S1, S2, S3, S4>(
    AsyncHandlers.modelBuildingHandler(enableAsyncModelBuilding),
    AsyncHandlers.diffingHandler(enableAsyncDiffing)
) {

    constructor():this(true)
    /**
     * One flag sets both model building and diffing.
     */
    constructor(enableAsync:Boolean):this(enableAsync,enableAsync)
    abstract fun buildEmptyView(state1:S1,state2:S2,state3:S3,state4:S4)
    abstract fun buildLoadingView(state1:S1,state2:S2,state3:S3,state4:S4)
    abstract fun buildSuccessView(state1:S1,state2:S2,state3:S3,state4:S4)
    abstract fun buildFailedView(state1:S1,state2:S2,state3:S3,state4:S4)
}
