package app.media.store.base.common.storage

import android.net.Uri
import app.im.util.UriFileUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

/**
 * The name of the file the uri stands for: a file uri's last path part, else its display name.
 */
val Uri.fileName: String?
    get() = UriFileUtils.getFileName(AppConfigDelegate.context, this)
