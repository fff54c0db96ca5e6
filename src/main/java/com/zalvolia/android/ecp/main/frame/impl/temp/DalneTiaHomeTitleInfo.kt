package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo

class DalneTiaHomeTitleInfo : HomeTitleInfo() {

  /**
   * Constant height, independent of screen or state; units follow HomeTitleInfo.
   */
  override fun getTitleBarHeight(): Int {
    return 3
  }
}
