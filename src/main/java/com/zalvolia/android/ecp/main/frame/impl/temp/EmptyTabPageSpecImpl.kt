/*
 * Describes the empty tab. Each call builds a new CalendarFragment or EmptyHomeTitleInfo, and the
 * tab has no background drawable and no red point tracker.
 */
package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import app.main.frame.tabfragment.CalendarFragment
import tree.node.TreeTracker

object EmptyTabPageSpecImpl: EmptyTabPageSpecApi {

  /**
   * Lets Java callers reach the singleton through a static method.
   */
  @JvmStatic
  fun getInstance() = this

  override fun getFragment(): LayoutFragment = CalendarFragment()

  override fun getBackgroundDrawable(): Int? = null

  override fun getTabRedPointManager(): TreeTracker? = null
  override fun getIHomeTitleInfo(): HomeTitleInfo = EmptyHomeTitleInfo()
}
