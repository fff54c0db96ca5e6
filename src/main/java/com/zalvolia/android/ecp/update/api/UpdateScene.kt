/*
 * Names the screen that requests a check; only HOME can lead to STATUS_AVAILABLE in EcpUpdateImpl.
 */
package com.zalvolia.android.ecp.update.api

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class UpdateScene {
  NOTHING,
  COMMON,
  HOME,
  MINE;

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
