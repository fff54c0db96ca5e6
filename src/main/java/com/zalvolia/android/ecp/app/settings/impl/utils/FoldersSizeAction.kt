/*
 * Sums CalendarUtils.getFolderSize over every non-null path in dirs and writes the total into the
 * shared cacheSize reference for the caller to read.
 */
package com.zalvolia.android.ecp.app.settings.impl.utils

import calendar.util.CalendarUtils
import java.io.File
import kotlin.jvm.internal.Ref

class FoldersSizeAction(
    private val cacheSize: Ref.LongRef,
    private val dirs: List<String>
) : () -> Unit {

    override fun invoke() {
        cacheSize.element = dirs.filterNotNull().map { CalendarUtils.getFolderSize(File(it)) }.reduce { total, size -> total + size }
    }
}
