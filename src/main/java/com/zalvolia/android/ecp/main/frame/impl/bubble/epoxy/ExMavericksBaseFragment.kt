/*
 * Base full-screen dialog fragment that ties an optional Epoxy controller and recycler view to the
 * Mavericks lifecycle. Subclasses supply both through the open factories. The controller is
 * created lazily once and then reused. State invalidation rebuilds the models, and the
 * controller's saved state follows the fragment's save and restore.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy

import android.os.Bundle
import android.view.View
import app.dialog.BaseFullScreenDialogFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController

abstract class ExMavericksBaseFragment : BaseFullScreenDialogFragment(), MavericksView {

    private val _epoxyController by lazy { createEpoxyController() }
    private val _epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    open fun createEpoxyController(): MavericksEpoxyController? = null

    open fun getRecyclerView(): EpoxyRecyclerView? = null

    fun getEpoxyController(): MavericksEpoxyController? = _epoxyController

    fun getEpoxyVisibilityTracker(): EpoxyVisibilityTracker {
        return _epoxyVisibilityTracker
    }

    override fun invalidate() {
        getRecyclerView()?.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getEpoxyController()?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancels queued model builds before the view is torn down so that none run against a
        // destroyed view.
        getEpoxyController()?.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.getEpoxyController()?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches the controller only when both the recycler view and the controller exist.
        getRecyclerView()?.let { rv -> getEpoxyController()?.let { rv.setController(it) } }
    }
}
