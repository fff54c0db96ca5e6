package app.common.base.util.store

import com.dallaren.android.eb.store.api.LocalStoreDelegator

/**
 * A boolean of the app's local store, not tied to the signed-in user.
 */
fun LocalStoreDelegator.getBooleanValue(group: String, key: String, defaultValue: Boolean): Boolean =
    getBoolean(group, key, defaultValue, false)
