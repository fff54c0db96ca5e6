/*
 * Base Mavericks fragment that attaches an optional Epoxy controller to the layout's recyclerView
 * and keeps it in step with the lifecycle. Subclasses supply the controller by overriding
 * createEpoxyController, and the lazy property first builds it in onCreate to restore state. Its
 * state is saved in onSaveInstanceState and pending builds are cancelled in onDestroyView. Each
 * Mavericks invalidate asks the recycler view to rebuild models.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.zalvolia.android.ecp.R

open class ExMavericksBaseFragment(contentLayoutId: Int = R.layout.fragment_base_mvrx) : Fragment(contentLayoutId),
    MavericksView {

    val epoxyController by lazy { createEpoxyController() }

    open fun createEpoxyController(): MavericksEpoxyController? {
        return null
    }

    val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epoxyController?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the layout has no view with R.id.recyclerView, or no controller is supplied, nothing
        // is attached.
        this.view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.also {recyclerView ->
            epoxyController?.let {
                recyclerView.setController(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        epoxyController?.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun invalidate() {
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.requestModelBuild()
    }

}
