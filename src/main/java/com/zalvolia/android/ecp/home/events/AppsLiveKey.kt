/*
 * Holds two constant string keys for app-manager and mine-apps update events.
 */
package com.zalvolia.android.ecp.home.events

object AppsLiveKey {
    const val KEY_APPS_MANAGER = "key_apps_manager"
    const val KEY_MINE_APPS_UPDATE = "key_mine_apps_update"

}
