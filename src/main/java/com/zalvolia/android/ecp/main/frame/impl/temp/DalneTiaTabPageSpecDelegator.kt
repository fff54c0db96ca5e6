/*
 * Gives callers a fixed entry point for the DalneTia tab. The implementation is looked up through
 * AppUtils.getServiceImpl and cast once, when the object is first initialized, and every later
 * call reuses it.
 */
package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import app.support.utils.AppUtils
import tree.node.TreeTracker

object DalneTiaTabPageSpecDelegator: DalneTiaTabPageSpecApi {

  // Registered implementation that every call is forwarded to
  private val delegate = AppUtils.getServiceImpl(DalneTiaTabPageSpecApi::class.java) as DalneTiaTabPageSpecApi

  override fun getFragment(): LayoutFragment = delegate.getFragment()

  override fun getBackgroundDrawable(): Int? = delegate.getBackgroundDrawable()

  override fun getTabRedPointManager(): TreeTracker? = delegate.getTabRedPointManager()

  override fun getIHomeTitleInfo(): HomeTitleInfo = delegate.getIHomeTitleInfo()
}
