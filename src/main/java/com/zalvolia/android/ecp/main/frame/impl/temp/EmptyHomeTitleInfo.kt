package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo

class EmptyHomeTitleInfo : HomeTitleInfo() {

  /**
   * Zero height, unlike the nonzero values of the other tab title infos.
   */
  override fun getTitleBarHeight(): Int {
    return 0
  }
}
