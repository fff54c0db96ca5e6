/*
 * Orders media by file modification time, oldest first, with nulls placed first; for example, null
 * versus an item gives -1.
 */
package app.im.media2

import com.zalvolia.android.ecp.im.impl.media.MediaInfo

// 图片和视频按照时间排序
class MediaInfoComparator : Comparator<MediaInfo?> {
    override fun compare(o1: MediaInfo?, o2: MediaInfo?): Int {
        return if (o1 == null || o2 == null) {
            if (o1 != null) 1 else if (o2 != null) -1 else 0
        } else if (o1.fileLastModified < o2.fileLastModified) -1 else if (o1.fileLastModified > o2.fileLastModified) 1 else 0
    }
}
