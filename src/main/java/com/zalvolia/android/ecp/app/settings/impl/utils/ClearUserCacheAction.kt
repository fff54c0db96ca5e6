package com.zalvolia.android.ecp.app.settings.impl.utils

import app.storage.paths.StoragePaths
import calendar.util.CalendarUtils
import java.io.File

/**
 * Implements () -> Unit so it can be passed directly as a block.
 */
object ClearUserCacheAction : () -> Unit {

    override fun invoke() {
        var deleted = true

        // Every path is attempted, even if an earlier deletion fails.
        for (path in StoragePaths.paths) {
            deleted = CalendarUtils.deleteRecursively(File(path)) && deleted
        }
    }
}
