package app.store.android.api.ext

import com.dallaren.android.eb.store.api.LocalStoreDelegator

/**
 * A string of the app's local store, not tied to the signed-in user; null when none is saved.
 */
fun LocalStoreDelegator.getString(group: String, key: String): String? = getString(group, key, null, false)

fun LocalStoreDelegator.setString(group: String, key: String, value: String?) = save(group, key, value, false)

fun LocalStoreDelegator.putString(group: String, key: String, value: String?) = save(group, key, value, false)

fun LocalStoreDelegator.getBoolean(group: String, key: String): Boolean = getBoolean(group, key, false, false)

fun LocalStoreDelegator.putBoolean(group: String, key: String, value: Boolean) = save(group, key, value, false)
