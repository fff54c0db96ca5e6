/*
 * Picks a storage target for a download. Internal and external file scenes use cache-based
 * storage, and every other scene uses an external or media store chosen by SDK level. Errors
 * thrown during construction go to the optional callback, and the method then returns null.
 */
package app.store.factory

import android.os.Build
import app.download.callback.DownloadCallback
import app.download.file.DownloadFileInfo
import app.download.resource.BaseResourceInfo
import app.download.resource.CacheResourceInfo
import app.download.resource.ExternalResourceInfo
import app.download.resource.MediaResourceInfo
import com.dallaren.android.eb.store.api.highversion.StoreScene

object StoreFactory {

    fun createStore(resourceInfo: DownloadFileInfo, callback: DownloadCallback?): BaseResourceInfo? {
        try {
            return when (resourceInfo.downloadScene) {
                StoreScene.INTERNAL_FILE, StoreScene.EXTERNAL_FILE -> CacheResourceInfo(resourceInfo)
                else -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ExternalResourceInfo(resourceInfo)
                } else {
                    MediaResourceInfo(resourceInfo)
                }
            }
        } catch (e: IllegalArgumentException) {
            callback?.onException(e)
        } catch (e: RuntimeException) {
            callback?.onException(e)
        }

        return null
    }

}
