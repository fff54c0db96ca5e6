/*
 * Turns a build function that takes the fragment and state into the callback Epoxy runs to build
 * models. Fragment and view model are held through weak references, so invoke skips building once
 * either has been collected.
 */
package com.zalvolia.android.ecp.calendar.impl.epoxy.controller

import androidx.fragment.app.Fragment

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment

import com.airbnb.mvrx.withState

import com.airbnb.mvrx.MavericksState

import java.lang.ref.WeakReference

class BaseEpoxyControllerBuilder<S : MavericksState, VM : MavericksViewModel<S>>(
    private val weakFragment: WeakReference<ExMavericksBaseFragment>,
    private val weakViewModel: WeakReference<VM?>,
    private val buildModels: (EpoxyController, Fragment, S) -> Unit
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        val fragment = weakFragment.get() ?: return
        val viewModel = weakViewModel
        val buildModels = buildModels
        //checks to prevent model updates outside the lifecycle of the fragment.
        if (fragment.view == null || fragment.isRemoving) {
            return
        }

        // skip building when the view model has already been released
        viewModel.get()?.let { viewModel ->
            buildModels(
                controller,
                fragment,
                withState(viewModel) { it }
            )

        }
    }
}
