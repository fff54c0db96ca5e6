package com.dallaren.android.eb.util

import com.dallaren.android.eb.store.api.ILocalStoreApi

/**
 * Reads a flag of the group, not tied to the signed-in user.
 */
fun ILocalStoreApi.getStoredBoolean(group: String, key: String, defaultValue: Boolean): Boolean {
    return getBoolean(group, key, defaultValue, false)
}
