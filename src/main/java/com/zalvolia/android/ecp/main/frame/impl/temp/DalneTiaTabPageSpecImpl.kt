package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import app.main.frame.tabfragment.DalneTiaFragment
import tree.node.TreeTracker

object DalneTiaTabPageSpecImpl: DalneTiaTabPageSpecApi {

  @JvmStatic
  fun getInstance() = this

  /**
   * Each read builds a new DalneTiaFragment, so callers needing a single instance must keep it.
   */
  override fun getFragment(): LayoutFragment = DalneTiaFragment()

  override fun getBackgroundDrawable(): Int? = null

  override fun getTabRedPointManager(): TreeTracker? = null

  override fun getIHomeTitleInfo(): HomeTitleInfo = DalneTiaHomeTitleInfo()
}
