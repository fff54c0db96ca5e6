package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController

// Builds models only while the fragment still has a view and is not being removed.
class SimpleControllerGuard(
    private val fragment: ExMavericksBaseFragment,
    private val buildModels: EpoxyController.() -> Unit
) : Function1<EpoxyController, Unit> {
    /**
     * Both checks run on every call, so a rebuild arriving after the view is destroyed runs no
     * builder code.
     */
    override fun invoke(controller: EpoxyController) {
        if (fragment.view != null && !fragment.isRemoving) {
            buildModels(controller)
        }
    }
}
