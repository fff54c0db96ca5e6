package app.epoxy.async.handler

import android.os.Handler
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController

/**
 * The handlers an Epoxy controller builds and diffs its models on: Epoxy's shared background
 * handler when asynchronous, else the main thread.
 */
object AsyncHandlers {
    fun modelBuildingHandler(async: Boolean): Handler =
        if (async) EpoxyAsyncUtil.getAsyncBackgroundHandler() else EpoxyController.defaultModelBuildingHandler

    fun diffingHandler(async: Boolean): Handler =
        if (async) EpoxyAsyncUtil.getAsyncBackgroundHandler() else EpoxyController.defaultDiffingHandler
}
