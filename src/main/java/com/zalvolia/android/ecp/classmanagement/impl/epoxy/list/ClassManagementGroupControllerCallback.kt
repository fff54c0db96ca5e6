/*
 * Wraps a model-building function as the callback an Epoxy controller runs. It fetches the current
 * Mavericks state and builds models only while the fragment exists, still has a view and is not
 * being removed. The fragment and view model are reached through weak references, so holding this
 * callback does not keep them alive.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy.list

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import java.lang.ref.WeakReference

class ClassManagementGroupControllerCallback<S : MavericksState>(
    private val weakFragment: WeakReference<ExMavericksBaseFragment>,
    private val weakViewModel: WeakReference<out MavericksViewModel<S>>,
    private val buildModels: (EpoxyController, Fragment, S) -> Unit
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        val epoxyController = controller
        val fragment = weakFragment.get() ?: return
        val viewModel = weakViewModel
        val build = buildModels
        if (fragment.view == null || fragment.isRemoving) {
            return
        }
        // A collected view model means nothing is built on this pass.
        viewModel.get()?.let { model ->
            val state = withState(model) { it }
            build(epoxyController, fragment, state)
        }
    }
}
