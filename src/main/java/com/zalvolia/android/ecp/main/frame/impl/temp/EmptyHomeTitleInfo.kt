package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo

class EmptyHomeTitleInfo : HomeTitleInfo() {

  /**
   * No title element: the empty page shows no main title.
   */
  override fun getTitleBarHeight(): Int {
    return 0
  }
}
