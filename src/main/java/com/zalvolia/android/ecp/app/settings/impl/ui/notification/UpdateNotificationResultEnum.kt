/*
 * setOpenNotification and setShowNotificationDetail post Success or Fail from here.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.notification

enum class UpdateNotificationResultEnum {
  Updating,
  Success,
  Fail
}
