package app.media.store.base.common.storage

import android.net.Uri
import app.im.util.FileUtils2
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

/**
 * The name of the file the uri stands for: a file uri's last path part, else its display name.
 */
val Uri.fileName: String?
    get() = FileUtils2.getFileName(AppConfigDelegate.context, this)
