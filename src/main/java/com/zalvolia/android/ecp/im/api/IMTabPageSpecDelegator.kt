package com.zalvolia.android.ecp.im.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object IMTabPageSpecDelegator : IMTabPageSpecApi {

    private val delegate: IMTabPageSpecApi = AppUtils.getServiceImpl(IMTabPageSpecApi::class.java)

    /**
     * These getters read from the delegate on every access and cache nothing, so values always
     * reflect the implementation's current state.
     */
    override val fragment: LayoutFragment
        get() = delegate.fragment
    override val iHomeTitleInfo: HomeTitleInfo
        get() = delegate.iHomeTitleInfo
    override val backgroundDrawable: Int?
        get() = delegate.backgroundDrawable
    override val tabRedPointManager: TreeTracker?
        get() = delegate.tabRedPointManager
}
