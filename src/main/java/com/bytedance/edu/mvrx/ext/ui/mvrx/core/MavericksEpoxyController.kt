/*
 * Async Epoxy controller whose buildModels runs the supplied callback with the controller as
 * receiver; the default callback adds no models.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController

open class MavericksEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : AsyncEpoxyController() {
    override fun buildModels() {
        buildModelsCallback.invoke(this)
    }
}
