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
  override val fragment: LayoutFragment
    get() = DalneTiaFragment()

  override val backgroundDrawable: Int?
    get() = null

  override val tabRedPointManager: TreeTracker?
    get() = null

  override val iHomeTitleInfo: HomeTitleInfo
        get() = DalneTiaHomeTitleInfo()
}
