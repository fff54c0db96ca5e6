package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo

class DataBoardHomeTitleInfo : HomeTitleInfo() {

  /**
   * The bar, avatar and name (the bits of HomeTitleInfo.flags).
   */
  override fun getTitleBarHeight(): Int {
    return 7
  }
}
