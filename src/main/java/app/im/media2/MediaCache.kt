/*
 * Process-wide copy-on-write media list; iterators see a snapshot despite writes.
 */
package app.im.media2

import com.zalvolia.android.ecp.im.impl.media.MediaInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Media: 图片/视频
 */
object MediaCache {
    @JvmField
    var mediaList = CopyOnWriteArrayList<MediaInfo>()
}
