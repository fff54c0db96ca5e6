/*
 * Gathers six storage directory paths from ExPathDelegator into one list in a fixed order.
 */
package app.storage.paths

import com.dallaren.android.eb.store.api.ExPathDelegator

object StoragePaths {

    val paths: List<String> = listOf(
        ExPathDelegator.IMAGE,
        ExPathDelegator.LOG,
        ExPathDelegator.MEDIA,
        ExPathDelegator.VESDK_CACHE,
        ExPathDelegator.DANCE_CACHE,
        ExPathDelegator.GAME_RESOURCE_CACHE
    )
}
