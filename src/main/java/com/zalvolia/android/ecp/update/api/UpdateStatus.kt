/*
 * EcpUpdateImpl sends STATUS_UPDATING when the service is already updating; its listener picks
 * NONE, AVAILABLE, AVAILABLE_NO_DIALOG or FAILURE.
 */
package com.zalvolia.android.ecp.update.api

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Passed to UpdateStatusCallback.onUpdateStatus by EcpUpdateImpl and its StatusListener.
 */
enum class UpdateStatus {
  STATUS_AVAILABLE,
  STATUS_FAILURE,
  STATUS_NONE,
  STATUS_AVAILABLE_NO_DIALOG,
  STATUS_DIALOG_CLOSE,
  STATUS_UPDATING;

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
