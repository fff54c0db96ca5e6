/*
 * Declares the lookup that returns a cached resource entry for a download file description.
 */
package app.download.cache

import app.download.callback.DownloadCallback
import app.download.file.DownloadFileInfo
import app.download.resource.BaseResourceInfo

internal interface DownloadCache {

    fun getCachedEntry(info: DownloadFileInfo, callback: DownloadCallback? = null): BaseResourceInfo?

}
