package com.zalvolia.android.ecp.main.frame.impl.temp

import home.tabs.HomeTitleInfo

class DalneTiaHomeTitleInfo : HomeTitleInfo() {

  /**
   * The bar and avatar (the bits of HomeTitleInfo.flags).
   */
  override fun getTitleBarHeight(): Int {
    return 3
  }
}
