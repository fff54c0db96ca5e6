package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import app.main.frame.tabfragment.CalendarFragment
import tree.node.TreeTracker

object EmptyTabPageSpecImpl: EmptyTabPageSpecApi {

  @JvmStatic
  fun getInstance() = this

  /**
   * Each read builds a new CalendarFragment; callers needing a single instance must keep it.
   */
  override val fragment: LayoutFragment
        get() = CalendarFragment()

  override val backgroundDrawable: Int?
        get() = null

  override val tabRedPointManager: TreeTracker?
    get() = null
  override val iHomeTitleInfo: HomeTitleInfo
      get() = EmptyHomeTitleInfo()
}
