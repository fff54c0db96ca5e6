package app.mediastore

import android.net.Uri

/**
 * One row of a media store query: the item's content uri and its mime type.
 */
class MediaItem {
    var uri: Uri? = null
    var mimeType: String? = null
}
