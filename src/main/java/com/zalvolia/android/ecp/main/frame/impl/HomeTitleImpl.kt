/*
 * Process-wide singleton that routes IHomeTitleApi calls to the HomeTitleView currently stored by
 * registerHomeTitleView. Title updates and avatar clicks are forwarded only while a view is held.
 * With no view registered, both calls do nothing.
 */
package com.zalvolia.android.ecp.main.frame.impl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.main.frame.api.IHomeTitleApi
import com.zalvolia.android.ecp.main.frame.impl.view.HomeTitleView
import home.tabs.HomeTitleInfo
import kotlin.jvm.JvmStatic

object HomeTitleImpl : IHomeTitleApi {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Holds at most one view: a second register replaces the first, and unregister clears
     * whichever view is held.
     */
    private var homeTitleView: HomeTitleView? = null

    @JvmStatic
    fun getInstance(): HomeTitleImpl {
        return this
    }

    internal fun registerHomeTitleView(homeTitleView: HomeTitleView) {
        this.homeTitleView = homeTitleView
    }

    internal fun unregisterHomeTitleView() {
        this.homeTitleView = null
    }

    override fun updateHomeTitleInfo(config: HomeTitleInfo) {
        if (PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 11936).isSupported) {
            return
        }
        // Updates that arrive with no registered view are dropped, not kept for a later
        // registration.
        if (homeTitleView == null) {
            return
        }

        homeTitleView?.configItems(config)
    }

    override fun onClickAvatar() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11937).isSupported) {
            return
        }
        // Needs both a registered view and a non-null delegate; otherwise the click is ignored.
        homeTitleView?.delegate?.onClickAvatar()
    }
}
