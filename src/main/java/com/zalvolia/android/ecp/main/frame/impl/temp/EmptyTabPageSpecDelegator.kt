package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import app.support.utils.AppUtils
import tree.node.TreeTracker

/**
 * Implementation is resolved once, on first access to this object; each getter then reads through
 * to it, caching nothing.
 */
object EmptyTabPageSpecDelegator: EmptyTabPageSpecApi {

  // Registered implementation that every call is forwarded to
  private val delegate = AppUtils.getServiceImpl(EmptyTabPageSpecApi::class.java) as EmptyTabPageSpecApi

  override val fragment: LayoutFragment
    get() = delegate.fragment

  override val backgroundDrawable: Int?
    get() = delegate.backgroundDrawable

  override val tabRedPointManager: TreeTracker?
    get() = delegate.tabRedPointManager

  override val iHomeTitleInfo: HomeTitleInfo
        get() = delegate.iHomeTitleInfo

}
