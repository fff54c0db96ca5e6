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

        // Once a deletion fails, the remaining paths are skipped.
        for (path in StoragePaths.paths) {
            deleted = deleted && CalendarUtils.deleteRecursively(File(path))
        }
    }
}
