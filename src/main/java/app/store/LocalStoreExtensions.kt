package app.store

import com.dallaren.android.eb.store.api.ILocalStoreApi

/**
 * Saves a flag in the group, not tied to the signed-in user.
 */
fun ILocalStoreApi.extendLog(group: String, key: String, value: Boolean) {
    save(group, key, value, false)
}
