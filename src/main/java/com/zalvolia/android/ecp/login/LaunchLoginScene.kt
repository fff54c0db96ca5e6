/*
 * Names what started a login. LoginManager writes the scene's string to its log.
 */
package com.zalvolia.android.ecp.login

enum class LaunchLoginScene(val scene: String) {
  ADMIN("admin"),
  SETTING_LOGOUT("setting_logout"),
  LAUNCHER("launcher"),
  MAIN_FRAME_CLICK("")
}
