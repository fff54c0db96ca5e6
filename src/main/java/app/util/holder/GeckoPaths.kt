/*
 * Gives the absolute cache directory path shared by every client config, resolved once when this
 * object is first used.
 */
package app.util.holder

import com.dallaren.android.eb.store.api.ExPathDelegator
import java.io.File

object GeckoPaths {
    val cacheDir = ExPathDelegator.generateDirInCache("gecko")!!.absolutePath
}
