/*
 * Refresh states for the user config: in progress, succeeded, or failed.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.notification

enum class RefreshUserConfigResultEnum {
  Refreshing,
  Success,
  Fail
}
