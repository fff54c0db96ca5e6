/*
 * Download states, each paired with an integer value from 0 to 3.
 */
package com.zalvolia.android.ecp.im.impl.download

enum class DownloadState(val value: Int) {
    UNDOWNLOAD(0), DOWNLOADING(1), DOWNLOADED(2), DOWNLOADPAUSE(3)
}
